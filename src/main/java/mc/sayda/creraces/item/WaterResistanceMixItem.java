/*
 * Registers a plain item that stacks to 64 in a vanilla creative tab, with no use behavior beyond
 * the base Item.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class WaterResistanceMixItem extends CreracesModElements.ModElement {
	/**
	 * Forge sets this to the registered item during registration; it reads as null before then.
	 */
	@ObjectHolder("creraces:water_resistance_mix")
	public static final Item block = null;

	public WaterResistanceMixItem(CreracesModElements instance) {
		super(instance, 1502);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78038_k).func_200917_a(64));
			setRegistryName("water_resistance_mix");
		}
	}
}
