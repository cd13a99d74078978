/*
 * Registers no items itself; initElements only builds the tabspecial_items_tab creative tab and
 * keeps it in the static tab field for other elements to use. The icon is an ItemStorageItem
 * stack, and the tab has no search bar.
 */
package mc.sayda.creraces.itemgroup;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.item.ItemStorageItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@CreracesModElements.ModElement.Tag
public class SpecialItemsTabItemGroup extends CreracesModElements.ModElement {
	public static ItemGroup tab;
	public SpecialItemsTabItemGroup(CreracesModElements instance) {
		super(instance, 435);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabspecial_items_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemStorageItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
