// Stand-in for Minecraft (not the real game): draws the game; nothing is drawn here.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

/**
 * displayItemActivation is empty; Minecraft animates the item on screen.
 */
public class GameRenderer {
	/** displayItemActivation: the item shown big on screen (as a totem is); drawn only. */
	public void func_190565_a(ItemStack stack) {
	}
}
