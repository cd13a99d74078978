// Stand-in for Minecraft (not the real game): a block-state property holding a direction (e.g. facing).
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
	protected DirectionProperty(String name, Collection<Direction> allowed) {
		super(name, Direction.class, allowed);
	}

	public static DirectionProperty create(String name, Direction... allowed) {
		return new DirectionProperty(name, Arrays.asList(allowed));
	}
}
