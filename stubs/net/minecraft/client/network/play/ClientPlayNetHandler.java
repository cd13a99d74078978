// Stand-in for Minecraft's client (not the real game): the client's connection; its tab list mirrors the server's players.
package net.minecraft.client.network.play;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ClientPlayNetHandler {
	/** getPlayerInfo: null for a player the server does not list. */
	public NetworkPlayerInfo func_175102_a(UUID uuid) {
		// Asks the server; Minecraft reads its packet-fed tab list.
		ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer() == null ? null
				: ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(uuid);
		return player == null ? null : new NetworkPlayerInfo(player.field_71134_c.func_73081_b());
	}
}
