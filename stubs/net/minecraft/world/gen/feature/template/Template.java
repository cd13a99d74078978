// Stand-in for Minecraft (not the real game): a structure template. Structures are art and are not shipped, so every
// template is empty, as the game's is for a missing structure file: placing it sets no block.
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;

public class Template {
	public boolean func_237144_a_(IServerWorld world, BlockPos pos, PlacementSettings settings, Random random) {
		return true;
	}
}
