/*
 * Registers one music disc item that plays the sound stored under "creraces:hesa_fredrik" in the
 * mod's sound map.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class CherubimsFlightItem extends CreracesModElements.ModElement {
	/**
	 * Injected by registry name, and null until items are registered.
	 */
	@ObjectHolder("creraces:cherubims_flight")
	public static final Item block = null;
	public CherubimsFlightItem(CreracesModElements instance) {
		super(instance, 111);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new MusicDiscItemCustom());
	}

	public static class MusicDiscItemCustom extends MusicDiscItem {
		public MusicDiscItemCustom() {
			// The sound is looked up when the supplier runs, so the sound map must already hold
			// that key by then. The stack size is 1 and the rarity is rare.
			super(0, CreracesModElements.sounds.get(new ResourceLocation("creraces:hesa_fredrik")),
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("cherubims_flight");
		}
	}
}
