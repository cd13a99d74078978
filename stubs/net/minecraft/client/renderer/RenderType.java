// Stand-in for Minecraft (not the real game): a render layer; drawing does nothing here.
package net.minecraft.client.renderer;

public class RenderType {
	private static final RenderType CUTOUT = new RenderType();

	/** getCutout */
	public static RenderType func_228643_e_() {
		return CUTOUT;
	}
}
