// Stand-in for Forge's network (not the real Forge): the spawn message a client makes its copy of an entity from.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {
	public static class SpawnEntity {
	}
}
