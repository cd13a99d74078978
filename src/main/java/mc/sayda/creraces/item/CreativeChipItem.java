/*
 * Registers creative_chip as a plain item in AndroidUpgradesTabItemGroup, with 1 passed to
 * func_200917_a. The supplier from initElements creates ItemCustom only when invoked, and Forge
 * injects the registered item into block through @ObjectHolder.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.AndroidUpgradesTabItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class CreativeChipItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:creative_chip")
	public static final Item block = null;

	public CreativeChipItem(CreracesModElements instance) {
		super(instance, 237);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(AndroidUpgradesTabItemGroup.tab).func_200917_a(1));
			setRegistryName("creative_chip");
		}
	}
}
