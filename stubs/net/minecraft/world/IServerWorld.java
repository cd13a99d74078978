// Stand-in for Minecraft (not the real game): a world on the server side, as given to a mob's first spawn.
package net.minecraft.world;

public interface IServerWorld extends IWorld {
}
