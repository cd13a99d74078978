// Stand-in for Minecraft (not the real game): a creature that breeds with its breeding item.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
		super(type, world);
	}

	/** isBreedingItem. */
	public boolean func_70877_b(ItemStack stack) {
		// Always false here; Minecraft's default is wheat.
		return false;
	}

	/** consumeItemFromStack: one item is used up (the stand-in's player is in survival). */
	protected void func_175505_a(PlayerEntity player, ItemStack stack) {
		stack.func_190918_g(1);
	}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		return super.func_230254_b_(player, hand);
	}
}
