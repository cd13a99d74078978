// Stand-in for Minecraft (not the real game): a player, on either side.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public static final EntityType<?> TYPE = new EntityType<PlayerEntity>(null, net.minecraft.entity.EntityClassification.MISC, 0.6f, 1.8f).setRegistryName("minecraft:player");
	private final String name;
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public Container field_71070_bA;

	public PlayerEntity(World world, String name, UUID uuid) {
		super(TYPE, world);
		this.name = name;
		this.entityUniqueID = uuid;
	}

	@Override
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(name);
	}

	@Override
	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND)
			field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
	}

	/** Hits the target with the held item, as a player's attack does. */
	public void func_71059_n(Entity target) {
		ItemStack held = func_184614_ca();
		float damage = 1;
		if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof LivingEntity && !held.func_190926_b())
			held.func_77973_b().func_77644_a(held, (LivingEntity) target, this);
	}

	public void func_146105_b(ITextComponent text, boolean actionBar) {
	}

	public void func_71053_j() {
		field_71070_bA = null;
	}
}
