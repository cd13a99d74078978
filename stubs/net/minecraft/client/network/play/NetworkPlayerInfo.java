// Stand-in for Minecraft's client (not the real game): a tab-list entry, with the player's game mode as the server reports it.
package net.minecraft.client.network.play;

import net.minecraft.world.GameType;

public class NetworkPlayerInfo {
	private final GameType gameType;

	public NetworkPlayerInfo(GameType gameType) {
		this.gameType = gameType;
	}

	/** getGameType */
	public GameType func_178848_b() {
		return gameType;
	}
}
