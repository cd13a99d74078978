/*
 * Registers a rare, single-stack music disc with no creative tab that plays the hesa_fredrik sound
 * and always shows the enchantment glint on the client.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class RecordJebItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:record_jeb")
	public static final Item block = null;
	public RecordJebItem(CreracesModElements instance) {
		super(instance, 1035);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new MusicDiscItemCustom());
	}
	public static class MusicDiscItemCustom extends MusicDiscItem {
		public MusicDiscItemCustom() {
			// The comparator value is 0, and the sound is read from the shared sounds map when
			// this constructor runs, so that entry must already be in the map.
			super(0, CreracesModElements.sounds.get(new ResourceLocation("creraces:hesa_fredrik")),
					new Item.Properties().func_200916_a(null).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("record_jeb");
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean func_77636_d(ItemStack itemstack) {
			// Returning true forces the glint whether or not the disc is enchanted.
			return true;
		}
	}
}
