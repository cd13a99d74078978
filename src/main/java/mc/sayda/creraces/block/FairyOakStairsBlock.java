/*
 * Registers a stair-shaped, waterloggable wooden block and its item, and sets the block's render
 * layer on the client. CustomBlock keeps two state properties, FACING and WATERLOGGED. Placement
 * sets both, rotation and mirroring change only FACING, and the fluid hooks read WATERLOGGED. The
 * outline shape is picked per FACING from a hand-built union of boxes and shifted by an offset the
 * state reports for its position. Drops fall back to one item of the block itself when the
 * superclass gives none.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class FairyOakStairsBlock extends CreracesModElements.ModElement {
	/**
	 * Forge fills this from creraces:fairy_oak_stairs; both the item supplier and clientLoad read
	 * it, so they depend on block registration having already happened.
	 */
	@ObjectHolder("creraces:fairy_oak_stairs")
	public static final Block block = null;
	public FairyOakStairsBlock(CreracesModElements instance) {
		super(instance, 162);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends Block implements IWaterLoggable {
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
		public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
		public CustomBlock() {
			// Sets two strength values, 2f and 3f, a light function of 0 for every state, an axe
			// tool at level 0, and a predicate that is false for every state and position.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(2f, 3f).func_235838_a_(s -> 0)
					.harvestLevel(0).harvestTool(ToolType.AXE).func_226896_b_().func_235828_a_((bs, br, bp) -> {
						return false;
					}));
			// The default state faces NORTH and is dry; both properties must be declared in
			// func_206840_a for these calls to succeed.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(WATERLOGGED, false));
			setRegistryName("fairy_oak_stairs");
		}

		/**
		 * The result depends only on the fluid carried by the state, not on the reader or the
		 * position.
		 */
		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return state.func_204520_s().func_206888_e();
		}

		/**
		 * Returns 0 for every state, unlike the wood block's 15.
		 */
		@Override
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}



		/**
		 * Each case builds the stair from ten boxes measured in sixteenths of a block. The switch
		 * falls back to the NORTH shape for any value that has no case of its own.
		 */
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			Vector3d offset = state.func_191059_e(world, pos);
			switch ((Direction) state.func_177229_b(FACING)) {
				case NORTH:
				default :
					// NORTH trace: a lower slab spans x 3..16 and y 0..8 over the full depth.
					// Eight strips at x 0..3 each rise 2 higher than the last while their z start
					// advances by 2 (0, 2, …, 14), forming a ramp. An upper block fills x 3..16, y
					// 8..16, z 8..16.
					return VoxelShapes.func_216384_a(func_208617_a(3, 0, 0, 16, 8, 16), func_208617_a(0, 0, 0, 3, 2, 16), func_208617_a(0, 2, 2, 3, 4, 16),
							func_208617_a(0, 4, 4, 3, 6, 16), func_208617_a(0, 6, 6, 3, 8, 16), func_208617_a(0, 8, 8, 3, 10, 16), func_208617_a(0, 10, 10, 3, 12, 16),
							func_208617_a(0, 12, 12, 3, 14, 16), func_208617_a(0, 14, 14, 3, 16, 16), func_208617_a(3, 8, 8, 16, 16, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case EAST:
					return VoxelShapes.func_216384_a(func_208617_a(16, 0, 3, 0, 8, 16), func_208617_a(16, 0, 0, 0, 2, 3), func_208617_a(14, 2, 0, 0, 4, 3),
							func_208617_a(12, 4, 0, 0, 6, 3), func_208617_a(10, 6, 0, 0, 8, 3), func_208617_a(8, 8, 0, 0, 10, 3), func_208617_a(6, 10, 0, 0, 12, 3),
							func_208617_a(4, 12, 0, 0, 14, 3), func_208617_a(2, 14, 0, 0, 16, 3), func_208617_a(8, 8, 3, 0, 16, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case WEST:
					return VoxelShapes.func_216384_a(func_208617_a(0, 0, 13, 16, 8, 0), func_208617_a(0, 0, 16, 16, 2, 13), func_208617_a(2, 2, 16, 16, 4, 13),
							func_208617_a(4, 4, 16, 16, 6, 13), func_208617_a(6, 6, 16, 16, 8, 13), func_208617_a(8, 8, 16, 16, 10, 13), func_208617_a(10, 10, 16, 16, 12, 13),
							func_208617_a(12, 12, 16, 16, 14, 13), func_208617_a(14, 14, 16, 16, 16, 13), func_208617_a(8, 8, 13, 16, 16, 0)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case SOUTH:
					return VoxelShapes.func_216384_a(func_208617_a(13, 0, 16, 0, 8, 0), func_208617_a(16, 0, 16, 13, 2, 0), func_208617_a(16, 2, 14, 13, 4, 0),
							func_208617_a(16, 4, 12, 13, 6, 0), func_208617_a(16, 6, 10, 13, 8, 0), func_208617_a(16, 8, 8, 13, 10, 0), func_208617_a(16, 10, 6, 13, 12, 0),
							func_208617_a(16, 12, 4, 13, 14, 0), func_208617_a(16, 14, 2, 13, 16, 0), func_208617_a(13, 8, 8, 0, 16, 0)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING, WATERLOGGED);
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// flag is true only when the fluid already at the placement position is
			// Fluids.field_204546_a, so placing into that fluid starts the block waterlogged.
			boolean flag = context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a;
			// FACING comes from func_176734_d applied to the context's direction, not from the raw
			// direction.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d()).func_206870_a(WATERLOGGED, flag);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Only FACING turns; WATERLOGGED is kept as it is.
			return state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Only FACING feeds the mirror calculation; WATERLOGGED plays no part.
			return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
		}

		@Override
		public FluidState func_204507_t(BlockState state) {
			// A waterlogged state reports a fluid state built from Fluids.field_204546_a with
			// false; a dry state defers to the superclass.
			return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
		}

		@Override
		public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
			// While the block is waterlogged, this passes currentPos, the fluid, and a value the
			// fluid derives from the world to the world's func_205219_F_. The returned state is
			// always the superclass result.
			if (state.func_177229_b(WATERLOGGED))
				world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
			return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
		}

		/**
		 * Flammability is 5 on every face, regardless of WATERLOGGED.
		 */
		@Override
		public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
			return 5;
		}

		/**
		 * Superclass drops are used when non-empty; otherwise one item of this block is dropped.
		 */
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
