/*
 * Builds the creative-inventory tab labelled tabrunes_tab and stores it in the static tab field,
 * which stays null until initElements runs. The tab's icon is a stack of CreativeChipItem, and the
 * tab has no search bar.
 */
package mc.sayda.creraces.itemgroup;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.item.CreativeChipItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@CreracesModElements.ModElement.Tag
public class AndroidUpgradesTabItemGroup extends CreracesModElements.ModElement {
	public static ItemGroup tab;
	public AndroidUpgradesTabItemGroup(CreracesModElements instance) {
		super(instance, 236);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabrunes_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(CreativeChipItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
