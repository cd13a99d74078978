// Stand-in for Minecraft (not the real game): the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.Main;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
	private final List<ServerPlayerEntity> players = new ArrayList<>();

	public List<ServerPlayerEntity> func_181057_v() {
		return players;
	}

	public ServerPlayerEntity func_177451_a(UUID uuid) {
		return players.stream().filter(p -> p.func_110124_au().equals(uuid)).findFirst().orElse(null);
	}

	public void func_232641_a_(ITextComponent text, ChatType type, UUID sender) {
		// This sends the text to no player, unlike Minecraft, which messages every player.
		Main.show("broadcast", text.getString());
	}
}
