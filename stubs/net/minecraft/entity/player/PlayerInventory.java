// Stand-in for Minecraft (not the real game): a player's 36 slots, the selected one being the main hand.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
	public int field_70461_c;
	/** The four armor slots (feet, legs, chest, head). */
	public final List<ItemStack> field_70460_b = new ArrayList<>(Collections.nCopies(4, ItemStack.field_190927_a));

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70462_a.get(field_70461_c);
	}

	public int func_70302_i_() {
		return field_70462_a.size();
	}

	public ItemStack func_70301_a(int slot) {
		return field_70462_a.get(slot);
	}

	public void func_70299_a(int slot, ItemStack stack) {
		field_70462_a.set(slot, stack);
	}

	/** Adds the stack to a stack of the same item or to the first empty slot; false when it does not fit. */
	public boolean func_70441_a(ItemStack stack) {
		for (ItemStack s : field_70462_a)
			if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b()) {
				s.func_190920_e(s.func_190916_E() + stack.func_190916_E());
				stack.func_190920_e(0);
				return true;
			}
		for (int i = 0; i < field_70462_a.size(); i++)
			if (field_70462_a.get(i).func_190926_b()) {
				field_70462_a.set(i, stack.func_77946_l());
				stack.func_190920_e(0);
				return true;
			}
		return false;
	}

	/** Removes up to count matching items (all of them when count is -1); returns how many matched. */
	public int func_234564_a_(Predicate<ItemStack> matches, int count, IInventory craftSlots) {
		int removed = 0;
		for (ItemStack s : field_70462_a) {
			if (s.func_190926_b() || !matches.test(s))
				continue;
			int take = count < 0 ? s.func_190916_E() : Math.min(count - removed, s.func_190916_E());
			s.func_190920_e(s.func_190916_E() - take);
			removed += take;
			if (count >= 0 && removed >= count)
				break;
		}
		return removed;
	}

	public void func_70296_d() {
	}

	/** How many of an item the player holds, for the host and tests. */
	public int count(net.minecraft.item.Item item) {
		return field_70462_a.stream().filter(s -> !s.func_190926_b() && s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
	}
}
