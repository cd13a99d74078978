// Stand-in for Minecraft (not the real game): the kinds of item an enchantment fits.
package net.minecraft.enchantment;

public enum EnchantmentType {
	ARMOR_HEAD, BREAKABLE;
}
