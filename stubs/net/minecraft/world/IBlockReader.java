// Stand-in for Minecraft (not the real game): reads blocks.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
	BlockState func_180495_p(BlockPos pos);

	/** Readable name of {@link #func_180495_p(BlockPos)}, as DryadExpansionPanelExpandProcedure calls it. */
	default BlockState getBlockState(BlockPos pos) {
		return func_180495_p(pos);
	}

	/** getTileEntity */
	default TileEntity func_175625_s(BlockPos pos) {
		return null;
	}

	/** getFluidState */
	default FluidState func_204610_c(BlockPos pos) {
		return func_180495_p(pos).func_204520_s();
	}

	/** rayTraceBlocks: the first block that is not air along the ray, in small steps; else the block at the ray's end. */
	default BlockRayTraceResult func_217299_a(RayTraceContext context) {
		// Always face UP, and no miss here; the game gives the entered face or a miss.
		Vector3d a = context.func_222253_b(), b = context.func_222250_a();
		int steps = (int) Math.ceil(Math.sqrt(b.func_72441_c(-a.field_72450_a, -a.field_72448_b, -a.field_72449_c).lengthSquared()) * 16) + 1;
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			Vector3d at = a.func_72441_c((b.field_72450_a - a.field_72450_a) * t, (b.field_72448_b - a.field_72448_b) * t, (b.field_72449_c - a.field_72449_c) * t);
			BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			if (func_180495_p(pos).func_177230_c() != Blocks.field_150350_a)
				return new BlockRayTraceResult(at, Direction.UP, pos, false);
		}
		return new BlockRayTraceResult(b, Direction.UP, new BlockPos(b.field_72450_a, b.field_72448_b, b.field_72449_c), false);
	}
}
