// Stand-in for Minecraft (not the real game): a block's position.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos(Vector3i pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** offset: the next position in a direction. */
	public BlockPos func_177972_a(net.minecraft.util.Direction d) {
		int dx = d == net.minecraft.util.Direction.EAST ? 1 : d == net.minecraft.util.Direction.WEST ? -1 : 0;
		int dy = d == net.minecraft.util.Direction.UP ? 1 : d == net.minecraft.util.Direction.DOWN ? -1 : 0;
		int dz = d == net.minecraft.util.Direction.SOUTH ? 1 : d == net.minecraft.util.Direction.NORTH ? -1 : 0;
		return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
	}
}
