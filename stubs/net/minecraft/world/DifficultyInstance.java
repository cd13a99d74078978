// Stand-in for Minecraft (not the real game): the local difficulty at a place, given to a mob's first spawn.
package net.minecraft.world;

public class DifficultyInstance {
}
