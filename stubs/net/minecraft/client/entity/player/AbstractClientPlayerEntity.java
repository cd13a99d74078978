// Stand-in for Minecraft's client (not the real game): a player as the client knows it.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
	public AbstractClientPlayerEntity(ClientWorld world, String name, UUID uuid) {
		super(world, name, uuid);
	}
}
