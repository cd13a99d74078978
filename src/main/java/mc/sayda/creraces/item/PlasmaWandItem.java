/*
 * Registers a plain single-stack item in the special items tab; it adds no use behavior, so
 * right-clicking does only what the base Item does.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.SpecialItemsTabItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class PlasmaWandItem extends CreracesModElements.ModElement {
	/**
	 * Filled by Forge with the registered item after registration, and null before that.
	 */
	@ObjectHolder("creraces:plasma_wand")
	public static final Item block = null;

	public PlasmaWandItem(CreracesModElements instance) {
		super(instance, 1110);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(SpecialItemsTabItemGroup.tab).func_200917_a(1));
			setRegistryName("plasma_wand");
		}
	}
}
