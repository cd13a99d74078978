// Stand-in for Minecraft (not the real game): scheduled block or fluid updates (nothing flows here).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
	/** scheduleTick */
	void func_205360_a(BlockPos pos, T target, int delay);
}
