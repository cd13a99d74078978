/*
 * Creates the creative tab labelled tabeconomy_tab and stores it in the static tab field, which is
 * null until initElements has run. On the client the tab uses a CoinGoldItem stack as its icon,
 * and it has no search bar.
 */
package mc.sayda.creraces.itemgroup;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.item.CoinGoldItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@CreracesModElements.ModElement.Tag
public class EconomyTabItemGroup extends CreracesModElements.ModElement {
	public static ItemGroup tab;
	public EconomyTabItemGroup(CreracesModElements instance) {
		super(instance, 1096);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabeconomy_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(CoinGoldItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
