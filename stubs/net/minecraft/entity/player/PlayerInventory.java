// Stand-in for Minecraft (not the real game): a player's 36 slots, the selected one being the main hand.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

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

	/** Adds the stack to stacks of the same item up to their maximum, then to empty slots; what does not fit is left in
	 * the stack (false then). */
	public boolean func_70441_a(ItemStack stack) {
		for (ItemStack s : field_70462_a)
			if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b())
				move(stack, s, s.func_190916_E());
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
			if (field_70462_a.get(i).func_190926_b()) {
				field_70462_a.set(i, stack.func_77946_l());
				move(stack, field_70462_a.get(i), 0);
			}
		return stack.func_190926_b();
	}

	/** Moves as much of from into to (which holds had) as fits below the stack maximum. */
	private static void move(ItemStack from, ItemStack to, int had) {
		int n = Math.max(0, Math.min(from.func_190916_E(), to.func_77976_d() - had));
		to.func_190920_e(had + n);
		from.func_190918_g(n);
	}

	/** write: the filled slots, each with its number (armor at 100-103), as the player's saved Inventory. */
	public ListNBT func_70442_a(ListNBT list) {
		List<ItemStack> all = new ArrayList<>(field_70462_a);
		all.addAll(field_70460_b);
		for (int i = 0; i < all.size(); i++)
			if (!all.get(i).func_190926_b()) {
				CompoundNBT nbt = new CompoundNBT();
				nbt.func_74774_a("Slot", (byte) (i < field_70462_a.size() ? i : 100 + i - field_70462_a.size()));
				list.add(all.get(i).func_77955_b(nbt));
			}
		return list;
	}

	/** Removes up to count matching items (all of them when count is -1); returns how many matched. */
	public int func_234564_a_(Predicate<ItemStack> matches, int count, IInventory craftSlots) {
		// craftSlots, armor and the cursor are not searched, unlike Minecraft.
		int removed = 0;
		for (ItemStack s : field_70462_a) {
			if (s.func_190926_b() || !matches.test(s))
				continue;
			// A count of 0 returns 0 here; Minecraft counts matches without removing.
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
