// Stand-in for Minecraft (not the real game): keeps a server player's game mode.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
	private GameType gameType = GameType.SURVIVAL;

	/** getGameType */
	public GameType func_73081_b() {
		return gameType;
	}

	/** setGameType */
	public void func_73076_a(GameType type) {
		// Only the mode is kept here; the game also updates the player's abilities.
		this.gameType = type;
	}
}
