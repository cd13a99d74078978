// Stand-in for Minecraft (not the real game): which render layer a block is drawn in; drawing does nothing here.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;

public class RenderTypeLookup {
	/**
	 * Ignored; Forge records the layer the block draws in.
	 */
	public static void setRenderLayer(Block block, RenderType type) {
	}
}
