// Stand-in for Minecraft (not the real game): the six directions.
package net.minecraft.util;

public enum Direction {
	DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

	public enum Axis {
		X, Y, Z
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}

	/** The direction along the axis, toward its positive or negative end (readable name, as DryadExpansionPanelExpandProcedure calls it). */
	public static Direction getFacingFromAxisDirection(Axis axis, AxisDirection direction) {
		for (Direction d : values())
			if (d.axis == axis && (d == UP || d == SOUTH || d == EAST) == (direction == AxisDirection.POSITIVE))
				return d;
		throw new IllegalArgumentException(axis + " " + direction);
	}

	private final Axis axis;

	Direction(Axis axis) {
		this.axis = axis;
	}

	public Axis func_176740_k() {
		return axis;
	}

	public Direction func_176734_d() {
		return values()[ordinal() ^ 1];
	}

	public static Direction func_176733_a(double yaw) {
		return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
	}
}
