/*
 * Builds the creative tab labelled tabcreraces_legacy_tab during initElements and publishes it
 * through the static tab field, so items can only reference it after that call. Its client-side
 * icon is a MeatBoneItem stack, and the tab has no search bar.
 */
package mc.sayda.creraces.itemgroup;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.item.MeatBoneItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@CreracesModElements.ModElement.Tag
public class CreracesLegacyTabItemGroup extends CreracesModElements.ModElement {
	public static ItemGroup tab;
	public CreracesLegacyTabItemGroup(CreracesModElements instance) {
		super(instance, 1531);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcreraces_legacy_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(MeatBoneItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
