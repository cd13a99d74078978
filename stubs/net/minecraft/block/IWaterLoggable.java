// Stand-in for Minecraft (not the real game): a block that can hold water.
package net.minecraft.block;

public interface IWaterLoggable {
}
