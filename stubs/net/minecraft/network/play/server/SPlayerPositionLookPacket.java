// Stand-in for Minecraft (not the real game): moves a client's player; only its flags are named by the mod.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
	public enum Flags {
		X, Y, Z, Y_ROT, X_ROT
	}
}
