// Stand-in for Minecraft (not the real game): a biome; the stand-in world is one plains-like biome everywhere.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class Biome {
	private final float temperature;

	public Biome(float temperature) {
		this.temperature = temperature;
	}

	/** getTemperature at a position */
	public float func_225486_c(BlockPos pos) {
		return temperature;
	}
}
