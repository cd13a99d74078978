// Stand-in for Minecraft's client (not the real game): the client's copy of its player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
	public ClientPlayerEntity(ClientWorld world, String name, UUID uuid) {
		super(world, name, uuid);
	}

	/** The op level the server gave this player, as the game's op-level packet tells the client. */
	@Override
	protected int getPermissionLevel() {
		ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(func_110124_au());
		for (int level = 4; level > 0; level--)
			if (server != null && server.func_211513_k(level))
				return level;
		return 0;
	}

	/** Closes the screen here and, as the close packet does, the container on the server. */
	@Override
	public void func_71053_j() {
		super.func_71053_j();
		ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(func_110124_au());
		if (server != null && server.field_71070_bA != null) {
			server.field_71070_bA.func_75134_a(server);
			server.field_71070_bA = null;
		}
		Minecraft.func_71410_x().func_147108_a(null);
	}
}
