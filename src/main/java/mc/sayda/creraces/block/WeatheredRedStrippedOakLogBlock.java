/*
 * Defines weathered_red_stripped_oak_log, a wooden block that, like a log, lies along the axis of
 * the face it is placed against. Its item has no creative tab. Drops come from the loot table,
 * with a single-log fallback.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class WeatheredRedStrippedOakLogBlock extends CreracesModElements.ModElement {
	/**
	 * Null until Forge injects the registered block. The item supplier reads it.
	 */
	@ObjectHolder("creraces:weathered_red_stripped_oak_log")
	public static final Block block = null;

	public WeatheredRedStrippedOakLogBlock(CreracesModElements instance) {
		super(instance, 1601);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		/**
		 * The vanilla axis property, with the values X, Y and Z.
		 */
		public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;

		public CustomBlock() {
			// Wood material and sound, hardness 2 and resistance 3, and no light.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(2f, 3f).func_235838_a_(s -> 0));
			// Upright (Y) by default. This needs AXIS to be in the state container already, which
			// the superclass constructor built through func_206840_a.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(AXIS, Direction.Axis.Y));
			setRegistryName("weathered_red_stripped_oak_log");
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Without adding AXIS here, setting it in the constructor or on placement would throw.
			builder.func_206894_a(AXIS);
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Takes the axis of the clicked face. Clicking the top of a block gives Y, and
			// clicking its east side gives X.
			return this.func_176223_P().func_206870_a(AXIS, context.func_196000_l().func_176740_k());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// An empty loot result is replaced by a single log item. Otherwise the loot result is
			// returned unchanged.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
