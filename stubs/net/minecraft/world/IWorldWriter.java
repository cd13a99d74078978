// Stand-in for Minecraft (not the real game).
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public interface IWorldWriter {
	boolean func_180501_a(BlockPos pos, BlockState state, int flags);

	boolean func_217376_c(Entity entity);

	/** destroyBlock */
	boolean func_175655_b(BlockPos pos, boolean dropBlock);

	/** Readable name of {@link #func_180501_a}, as DryadExpansionPanelExpandProcedure calls it. */
	default boolean setBlockState(BlockPos pos, BlockState state, int flags) {
		return func_180501_a(pos, state, flags);
	}

	/** Readable name of {@link #func_175655_b}, as DryadExpansionPanelExpandProcedure calls it. */
	default boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return func_175655_b(pos, dropBlock);
	}
}
