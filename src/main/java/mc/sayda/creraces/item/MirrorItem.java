/*
 * Registers a single-stack item of common rarity that overrides three stats: enchantability and
 * use duration are both 0, and destroy speed is 1 against any block.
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
public class MirrorItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:mirror")
	public static final Item block = null;

	public MirrorItem(CreracesModElements instance) {
		super(instance, 1604);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1).func_208103_a(Rarity.COMMON));
			setRegistryName("mirror");
		}

		/**
		 * An enchantability of 0 means the enchanting table offers nothing for this item.
		 */
		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 0;
		}

		/**
		 * A speed of 1 mines every block at bare-hand pace, whatever its state.
		 */
		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}
	}
}
