// Stand-in for Mojang's blaze3d (not the real renderer): render state calls are accepted and do nothing.
package com.mojang.blaze3d.systems;

/**
 * These calls set no render state here, unlike blaze3d.
 */
public class RenderSystem {
	public static void color4f(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
