// Stand-in for Minecraft (not the real game): what procedures get as their world.
package net.minecraft.world;

public interface IWorld extends IWorldReader, IWorldWriter {
}
