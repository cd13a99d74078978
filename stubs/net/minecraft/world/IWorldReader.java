// Stand-in for Minecraft (not the real game).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IWorldReader extends IBlockReader {
	boolean func_201670_d();

	/** Readable name of {@link #func_201670_d()}, as DryadExpansionPanelExpandProcedure calls it. */
	default boolean isRemote() {
		return func_201670_d();
	}

	/** getBiome */
	Biome func_226691_t_(BlockPos pos);

	/** checkNoEntityCollision: whether no other entity is in the way of this one (nothing collides here). */
	default boolean func_226668_i_(net.minecraft.entity.Entity entity) {
		return true;
	}

	/** getDimensionType. */
	default DimensionType func_230315_m_() {
		return new DimensionType();
	}
}
