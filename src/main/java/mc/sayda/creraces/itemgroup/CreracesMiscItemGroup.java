/*
 * Creates the tabcreraces_misc creative tab and assigns it to the static tab field when
 * initElements runs, leaving the field null before then. The tab shows an EssenceItem stack as its
 * client-side icon and has no search bar.
 */
package mc.sayda.creraces.itemgroup;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.item.EssenceItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@CreracesModElements.ModElement.Tag
public class CreracesMiscItemGroup extends CreracesModElements.ModElement {
	public static ItemGroup tab;
	public CreracesMiscItemGroup(CreracesModElements instance) {
		super(instance, 1162);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcreraces_misc") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(EssenceItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
