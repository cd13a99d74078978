// Stand-in for Minecraft (not the real game): the player's 2x2 crafting grid (always empty here).
package net.minecraft.inventory;

public class CraftingInventory implements IInventory {
}
