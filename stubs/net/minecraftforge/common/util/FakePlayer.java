// Stand-in for Forge (not the real Forge): a player that no one plays, for code that needs a player.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity {
	public FakePlayer(ServerWorld world, String name) {
		super(world.func_73046_m(), world, name, UUID.nameUUIDFromBytes(name.getBytes()));
	}
}
