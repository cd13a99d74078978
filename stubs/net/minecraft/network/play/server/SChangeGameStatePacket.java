// Stand-in for Minecraft (not the real game): tells a client that a game state changed; nothing is drawn here.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SChangeGameStatePacket implements IPacket<Object> {
	public static final State field_241768_e_ = new State(4);

	public SChangeGameStatePacket(State state, float value) {
	}

	public static class State {
		public State(int id) {
		}
	}
}
