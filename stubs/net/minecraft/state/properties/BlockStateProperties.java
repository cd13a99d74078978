// Stand-in for Minecraft (not the real game): the game's shared block-state properties that the mod names.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
	/** waterlogged */
	public static final BooleanProperty field_208198_y = BooleanProperty.create("waterlogged");
	/** axis */
	public static final EnumProperty<Direction.Axis> field_208148_A = EnumProperty.create("axis", Direction.Axis.class);
}
