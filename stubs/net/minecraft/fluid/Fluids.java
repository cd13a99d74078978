// Stand-in for Minecraft (not the real game): the game's fluids.
package net.minecraft.fluid;

public class Fluids {
	/** No fluid (stand-in name). */
	public static final Fluid EMPTY = new Fluid();
	/** Water */
	public static final FlowingFluid field_204546_a = new FlowingFluid();
}
