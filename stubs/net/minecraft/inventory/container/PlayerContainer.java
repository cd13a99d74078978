// Stand-in for Minecraft (not the real game): the player's own inventory screen container.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;

public class PlayerContainer extends Container {
	private final CraftingInventory craftSlots = new CraftingInventory();

	/**
	 * Adds no slots here, unlike the game's.
	 */
	public PlayerContainer() {
		super(null, 0);
	}

	public CraftingInventory func_234641_j_() {
		return craftSlots;
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
