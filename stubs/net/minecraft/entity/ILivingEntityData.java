// Stand-in for Minecraft (not the real game): data passed along a mob's first spawn.
package net.minecraft.entity;

public interface ILivingEntityData {
}
