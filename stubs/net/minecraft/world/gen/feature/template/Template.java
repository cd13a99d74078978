// Stand-in for Minecraft (not the real game): a structure template. Structures are art and are not shipped, so every
// template is empty, as the game's is for a missing structure file: placing it sets no block.
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import net.minecraft.server.Main;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;

public class Template {
	private final ResourceLocation name;

	public Template(ResourceLocation name) {
		this.name = name;
	}

	/** Places the template (no block, it is empty); the player sees where. */
	public boolean func_237144_a_(IServerWorld world, BlockPos pos, PlacementSettings settings, Random random) {
		Main.show("world", "placed structure " + name + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
		// True even though empty; the game returns false for an empty template.
		return true;
	}
}
