// Stand-in for Minecraft (not the real game): the server or client half of an open screen.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
	private final ContainerType<?> type;
	public final int field_75152_c;
	/** The container's slots, in the order they were added. */
	public final List<Slot> field_75151_b = new ArrayList<>();

	protected Container(ContainerType<?> type, int id) {
		this.type = type;
		this.field_75152_c = id;
	}

	public ContainerType<?> func_216957_a() {
		return type;
	}

	public abstract boolean func_75145_c(PlayerEntity player);

	public void func_75134_a(PlayerEntity player) {
	}

	/** Adds a slot; its number is its place in the list. */
	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int id) {
		return field_75151_b.get(id);
	}

	/** transferStackInSlot (a shift-click on slot index): what was moved; unless a screen says where, the slot's own stack. */
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return field_75151_b.get(index).func_75211_c();
	}

	/**
	 * mergeItemStack: moves what fits of the stack into slots start to end - 1 (from the end if reverse), onto the same item
	 * first, then into empty slots that take it; whether any moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		int before = stack.func_190916_E();
		for (int pass = 0; pass < 2; pass++)
			for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
				Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
				ItemStack there = slot.func_75211_c();
				if (pass == 0 ? there.func_190926_b() || there.func_77973_b() != stack.func_77973_b() : !there.func_190926_b() || !slot.func_75214_a(stack))
					continue;
				int moved = Math.min(Math.min(slot.func_75219_a(), stack.func_77976_d()) - there.func_190916_E(), stack.func_190916_E());
				if (moved <= 0)
					continue;
				ItemStack put = stack.func_77946_l();
				put.func_190920_e(there.func_190916_E() + moved);
				slot.func_75215_d(put);
				stack.func_190918_g(moved);
			}
		return stack.func_190916_E() != before;
	}
}
