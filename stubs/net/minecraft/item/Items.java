// Stand-in for Minecraft (not the real game): the game's own items that the mod names.
package net.minecraft.item;

public class Items {
	static Item vanilla(String name) {
		return new Item(new Item.Properties()).setRegistryName("minecraft:" + name);
	}
}
