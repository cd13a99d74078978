// Stand-in for Minecraft (not the real game): how a structure template is placed.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;

public class PlacementSettings {
	/**
	 * Every setter here ignores its value; the game's settings keep it.
	 */
	public PlacementSettings func_186220_a(Rotation rotation) {
		return this;
	}

	public PlacementSettings func_186214_a(Mirror mirror) {
		return this;
	}

	public PlacementSettings func_186218_a(ChunkPos chunk) {
		return this;
	}

	public PlacementSettings func_186222_a(boolean ignoreEntities) {
		return this;
	}

	/** Readable names of the setters above, as DryadExpansionPanelExpandProcedure calls it. */
	public PlacementSettings setRotation(Rotation rotation) {
		return func_186220_a(rotation);
	}

	public PlacementSettings setMirror(Mirror mirror) {
		return func_186214_a(mirror);
	}

	public PlacementSettings setChunk(ChunkPos chunk) {
		return func_186218_a(chunk);
	}

	public PlacementSettings setIgnoreEntities(boolean ignoreEntities) {
		return func_186222_a(ignoreEntities);
	}
}
