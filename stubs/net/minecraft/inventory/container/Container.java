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

	/**
	 * Does nothing here; the game gives back the item held on the cursor.
	 */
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
}
