// Stand-in for Minecraft (not the real game): a fluid that flows (water, lava).
package net.minecraft.fluid;

public class FlowingFluid extends Fluid {
}
