// Stand-in for Minecraft (not the real game): which hand.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND, OFF_HAND
}
