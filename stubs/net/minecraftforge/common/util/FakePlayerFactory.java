// Stand-in for Forge (not the real Forge).
package net.minecraftforge.common.util;

import net.minecraft.world.server.ServerWorld;

public class FakePlayerFactory {
	public static FakePlayer getMinecraft(ServerWorld world) {
		// New player each call; Forge reuses one per world.
		return new FakePlayer(world, "[Minecraft]");
	}
}
