// Stand-in for Minecraft (not the real game): how a use went.
package net.minecraft.util;

public enum ActionResultType {
	SUCCESS, CONSUME, PASS, FAIL
}
