// Stand-in for Minecraft (not the real game): the slots an entity wears or holds items in.
package net.minecraft.inventory;

public enum EquipmentSlotType {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

	/** getIndex: the slot's place among the hand slots (0, 1) or the armor slots (feet 0 .. head 3). */
	public int func_188454_b() {
		return ordinal() < 2 ? ordinal() : ordinal() - 2;
	}
}
