// Stand-in for Minecraft (not the real game): an item's rarity (the colour of its name).
package net.minecraft.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
