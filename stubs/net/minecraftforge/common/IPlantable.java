// Stand-in for Forge (not the real Forge): a plant that asks the block below whether it can grow there.
package net.minecraftforge.common;

public interface IPlantable {
}
