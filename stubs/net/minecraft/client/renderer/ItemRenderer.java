// Stand-in for Minecraft (not the real game): draws items (nothing is drawn here).
package net.minecraft.client.renderer;

public class ItemRenderer {
}
