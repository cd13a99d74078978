// Stand-in for Minecraft (not the real game): a kind of fluid.
package net.minecraft.fluid;

import net.minecraft.world.IWorldReader;

public class Fluid {
	private final FluidState still = new FluidState(this);

	/** Ticks between two flow updates. */
	public int func_205569_a(IWorldReader world) {
		// Fixed at 5 here for every fluid; in the game lava waits longer between flow updates.
		return 5;
	}

	/** The fluid's state (falling or not; the stand-in keeps one state). */
	public FluidState func_207204_a(boolean falling) {
		return still;
	}

	public FluidState defaultState() {
		return still;
	}
}
