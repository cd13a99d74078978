// Stand-in for Minecraft (not the real game): a player's advancements; completing one is announced as the game does.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.Main;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
	private ServerPlayerEntity player;

	public PlayerAdvancements(ServerPlayerEntity player) {
		this.player = player;
	}

	/** setPlayer: the same progress follows the player through a respawn. */
	public void func_192739_a(ServerPlayerEntity player) {
		this.player = player;
	}

	/** getProgress */
	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
	}

	/** grantCriterion: true when the criterion was newly obtained. */
	public boolean func_192750_a(Advancement advancement, String criterion) {
		AdvancementProgress p = func_192747_a(advancement);
		boolean wasDone = p.func_192105_a();
		if (!p.func_192109_a(criterion))
			return false;
		// Announces any completion and grants no rewards, unlike the game.
		if (!wasDone && p.func_192105_a())
			Main.show("advancement", player.func_200200_C_().getString() + " has made the advancement [" + advancement.func_192067_g() + "]");
		return true;
	}
}
