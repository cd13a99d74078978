// Stand-in for Forge (not the real Forge): a plain list of item slots, saved as NBT (one compound per filled slot).
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundNBT> {
	protected List<ItemStack> stacks;

	public ItemStackHandler() {
		this(1);
	}

	public ItemStackHandler(int size) {
		setSize(size);
	}

	public void setSize(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a));
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.func_190926_b() || !isItemValid(slot, stack))
			return stack;
		ItemStack existing = stacks.get(slot);
		// Stacks match on the item alone here, while Forge also requires equal NBT tags.
		if (!existing.func_190926_b() && existing.func_77973_b() != stack.func_77973_b())
			return stack;
		int limit = Math.min(getSlotLimit(slot), stack.func_77976_d()) - (existing.func_190926_b() ? 0 : existing.func_190916_E());
		if (limit <= 0)
			return stack;
		int moved = Math.min(limit, stack.func_190916_E());
		if (!simulate) {
			ItemStack put = existing.func_190926_b() ? stack.func_77946_l() : existing;
			put.func_190920_e(existing.func_190926_b() ? moved : existing.func_190916_E() + moved);
			stacks.set(slot, put);
			onContentsChanged(slot);
		}
		ItemStack rest = stack.func_77946_l();
		rest.func_190920_e(stack.func_190916_E() - moved);
		return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		if (amount <= 0 || existing.func_190926_b())
			return ItemStack.field_190927_a;
		// Not capped at the item's maximum stack size, as Forge's handler caps it.
		int taken = Math.min(amount, existing.func_190916_E());
		ItemStack out = existing.func_77946_l();
		out.func_190920_e(taken);
		if (!simulate) {
			if (taken == existing.func_190916_E())
				stacks.set(slot, ItemStack.field_190927_a);
			else
				existing.func_190920_e(existing.func_190916_E() - taken);
			onContentsChanged(slot);
		}
		return out;
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	protected void onContentsChanged(int slot) {
	}

	@Override
	public CompoundNBT serializeNBT() {
		// One compound per filled slot under its own key, unlike Forge's Items list, so the two
		// saved forms cannot read each other.
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a("Size", stacks.size());
		for (int i = 0; i < stacks.size(); i++)
			if (!stacks.get(i).func_190926_b())
				nbt.func_218657_a("Slot" + i, stacks.get(i).func_77955_b(new CompoundNBT()));
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundNBT nbt) {
		setSize(nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size());
		for (int i = 0; i < stacks.size(); i++)
			if (nbt.func_74764_b("Slot" + i))
				stacks.set(i, ItemStack.func_199557_a(nbt.func_74775_l("Slot" + i)));
	}
}
