// Stand-in for Minecraft (not the real game): slots of items.
package net.minecraft.inventory;

public interface IInventory {
}
