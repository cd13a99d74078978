// Stand-in for Minecraft (not the real game): a block's shared parts and its building properties.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
	protected final Properties properties;

	public AbstractBlock(Properties properties) {
		this.properties = properties;
	}

	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
		return 0;
	}

	/** Right-click on this block. */
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		return ActionResultType.PASS;
	}

	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		return Collections.emptyList();
	}

	/** Left-click on this block (a player starts breaking it). */
	public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
	}

	/** Whether the block gets random ticks. */
	public boolean func_149653_t(BlockState state) {
		return properties.ticksRandomly;
	}

	/** randomTick: the world picks blocks at random each tick, as many as the randomTickSpeed rule says. */
	public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
	}

	/** onBlockAdded: the state was just set in the world where the old state was. */
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
	}

	/** rotate */
	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		return state;
	}

	/** mirror */
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		return state;
	}

	/** getFluidState: no fluid unless the block holds one. */
	public FluidState func_204507_t(BlockState state) {
		return Fluids.EMPTY.defaultState();
	}

	/** updatePostPlacement: a neighbour changed. */
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
		return state;
	}

	/** propagatesSkylightDown */
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return false;
	}

	/** getShape: a full block unless the block says otherwise. */
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.box(0, 0, 0, 1, 1, 1);
	}

	/** Forge: how easily fire spreads to the block. */
	public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return 0;
	}

	/** Forge: whether a plant may grow on the block. */
	public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
		return false;
	}

	/** Forge: whether the block keeps a tile entity at its position. */
	public boolean hasTileEntity(BlockState state) {
		return false;
	}

	/** Forge: the block's new tile entity. */
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return null;
	}

	public static class Properties {
		final Material material;
		SoundType sound = SoundType.field_185851_d;
		float hardness, resistance;
		boolean ticksRandomly;

		private Properties(Material material) {
			this.material = material;
		}

		public static Properties func_200945_a(Material material) {
			return new Properties(material);
		}

		public Properties func_200947_a(SoundType sound) {
			this.sound = sound;
			return this;
		}

		public Properties func_200948_a(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = resistance;
			return this;
		}

		/**
		 * Ignored here; the game stores this function as the state's light level.
		 */
		public Properties func_235838_a_(ToIntFunction<BlockState> light) {
			return this;
		}

		/**
		 * Ignored here, as is the tool below; Forge keeps both for harvest checks.
		 */
		public Properties harvestLevel(int level) {
			return this;
		}

		public Properties harvestTool(ToolType tool) {
			return this;
		}

		/**
		 * Ignored; the game makes drops need the right tool.
		 */
		public Properties func_235861_h_() {
			return this;
		}

		/** tickRandomly: the block gets random ticks (see {@link AbstractBlock#func_225542_b_}). */
		public Properties func_200944_c() {
			this.ticksRandomly = true;
			return this;
		}

		/** doesNotBlockMovement */
		public Properties func_200942_a() {
			// Ignored, as are the next two; the game changes collision, occlusion and opacity with
			// them.
			return this;
		}

		/** notSolid */
		public Properties func_226896_b_() {
			return this;
		}

		/** setOpaque */
		public Properties func_235828_a_(IPositionPredicate opaque) {
			return this;
		}
	}

	public interface IPositionPredicate {
		boolean test(BlockState state, IBlockReader reader, BlockPos pos);
	}
}
