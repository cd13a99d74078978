// Stand-in for Minecraft (not the real game): a point or motion in the world.
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;

/**
 * Vectors with equal coordinates are unequal here, unlike the game, whose equals compares the
 * coordinates.
 */
public class Vector3d implements IPosition {
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vector3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	/** copyCenteredHorizontally: the middle of the block's floor. */
	public static Vector3d func_237492_c_(net.minecraft.util.math.vector.Vector3i pos) {
		return new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
	}

	public Vector3d func_72441_c(double x, double y, double z) {
		return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double lengthSquared() {
		return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c;
	}

	@Override
	public double func_82615_a() {
		return field_72450_a;
	}

	@Override
	public double func_82617_b() {
		return field_72448_b;
	}

	@Override
	public double func_82616_c() {
		return field_72449_c;
	}
}
