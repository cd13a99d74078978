// Stand-in for Minecraft (not the real game): the kinds of item an enchantment fits.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;

public enum EnchantmentType {
	ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, TRIDENT, BREAKABLE, BOW, WEARABLE, CROSSBOW, VANISHABLE;

	/** canEnchantItem */
	public boolean func_77557_a(Item item) {
		EquipmentSlotType slot = item instanceof ArmorItem ? ((ArmorItem) item).func_185083_B_() : null;
		switch (this) {
			case ARMOR:
			case WEARABLE:
				return slot != null;
			case ARMOR_FEET:
				return slot == EquipmentSlotType.FEET;
			case ARMOR_LEGS:
				return slot == EquipmentSlotType.LEGS;
			case ARMOR_CHEST:
				return slot == EquipmentSlotType.CHEST;
			case ARMOR_HEAD:
				return slot == EquipmentSlotType.HEAD;
			case BREAKABLE:
				return item.func_77612_l() > 0;
			default:
				return true;
		}
	}
}
