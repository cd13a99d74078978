/*
 * Registers dryad_sap as a common-rarity item in ItemGroup.field_78026_f, built by the supplier
 * that initElements adds. Its three overrides return fixed values (0, 0 and 1F) whatever stack or
 * block state they are given, so nothing stored on a stack changes their answers.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadSapItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dryad_sap")
	public static final Item block = null;

	public DryadSapItem(CreracesModElements instance) {
		super(instance, 2106);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64).func_208103_a(Rarity.COMMON));
			setRegistryName("dryad_sap");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}
	}
}
