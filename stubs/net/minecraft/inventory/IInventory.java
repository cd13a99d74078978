// Stand-in for Minecraft (not the real game): slots of items.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	/**
	 * Defaults here give no slots and store nothing; the game leaves these to each inventory.
	 */
	default int func_70302_i_() {
		return 0;
	}

	default ItemStack func_70301_a(int slot) {
		return ItemStack.field_190927_a;
	}

	default void func_70299_a(int slot, ItemStack stack) {
	}

	/** Takes up to count items out of the slot. */
	default ItemStack func_70298_a(int slot, int count) {
		ItemStack in = func_70301_a(slot);
		if (in.func_190926_b() || count <= 0)
			return ItemStack.field_190927_a;
		ItemStack out = in.func_77946_l();
		out.func_190920_e(Math.min(count, in.func_190916_E()));
		in.func_190918_g(out.func_190916_E());
		if (in.func_190926_b())
			func_70299_a(slot, ItemStack.field_190927_a);
		func_70296_d();
		return out;
	}

	default int func_70297_j_() {
		return 64;
	}

	default void func_70296_d() {
	}
}
