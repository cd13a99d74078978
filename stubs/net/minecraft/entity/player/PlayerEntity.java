// Stand-in for Minecraft (not the real game): a player, on either side.
package net.minecraft.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.Main;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public static final EntityType<?> TYPE = new EntityType<PlayerEntity>(null, net.minecraft.entity.EntityClassification.MISC, 0.6f, 1.8f).setRegistryName("minecraft:player");
	private final String name;
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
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

	/** getGameProfile: the player's account (its id and name). */
	public GameProfile func_146103_bH() {
		return new GameProfile(entityUniqueID, name);
	}

	@Override
	public ItemStack func_184586_b(Hand hand) {
		// The off hand is always empty here, unlike Minecraft's offhand slot.
		return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack) {
		// Off-hand stacks are ignored.
		if (hand == Hand.MAIN_HAND)
			field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
	}

	/** A player wears its armor in its inventory's armor slots (feet, legs, chest, head), as the game's does. */
	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		// Hand slots go to the superclass here, not to the inventory as in Minecraft.
		return slot.ordinal() < 2 ? super.func_184582_a(slot) : field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		if (slot.ordinal() < 2)
			super.func_184201_a(slot, stack);
		else
			field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
	}

	/** A player's tick: its living part (effects), then each stack in its inventory ticks (inventoryTick, the held slot
	 * selected), as the game does. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = field_71071_by.func_70301_a(i);
			if (!stack.func_190926_b())
				stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
		}
	}

	/** Hits the target with the held item, as a player's attack does. */
	public void func_71059_n(Entity target) {
		ItemStack held = func_184614_ca();
		func_130011_c(target);
		// the player's base damage plus what the held weapon adds, as the main hand's attack-damage attribute does
		float damage = 1;
		if (!held.func_190926_b()) {
			for (net.minecraft.entity.ai.attributes.AttributeModifier m : held.func_77973_b()
					.func_111205_h(net.minecraft.inventory.EquipmentSlotType.MAINHAND).get(net.minecraft.entity.ai.attributes.Attributes.field_233823_f_))
				damage += m.func_111164_d();
			if (held.func_77973_b() instanceof net.minecraft.item.SwordItem)
				damage += ((net.minecraft.item.SwordItem) held.func_77973_b()).func_200894_d();
		}
		if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof LivingEntity && !held.func_190926_b())
			held.func_77973_b().func_77644_a(held, (LivingEntity) target, this);
	}

	/** Readable name of {@link #func_146105_b}, as DryadExpansionPanelExpandProcedure calls it. */
	public void sendStatusMessage(ITextComponent text, boolean actionBar) {
		func_146105_b(text, actionBar);
	}

	public void func_146105_b(ITextComponent text, boolean actionBar) {
	}

	/** dropItem: throws the stack into the world where the player stands. */
	public net.minecraft.entity.item.ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
		// traceItem is ignored here, unlike Minecraft, which records the thrower.
		return func_199701_a_(stack);
	}

	public void func_71053_j() {
		// closing a screen tells its container (onContainerClosed), as the game does
		if (field_71070_bA != null)
			field_71070_bA.func_75134_a(this);
		field_71070_bA = null;
	}

	/** setGameType: the server player keeps it (ServerPlayerEntity). */
	public void func_71033_a(net.minecraft.world.GameType type) {
	}

	/** sendPlayerAbilities: in process the abilities need no packet. */
	public void func_71016_p() {
	}

	/** onDeath: on the server the death message is shown, as the game's player shows it to everyone. */
	@Override
	public void func_70645_a(DamageSource source) {
		super.func_70645_a(source);
		if (!field_70170_p.func_201670_d())
			Main.show("death", func_145748_c_().getString() + (source.func_76346_g() instanceof LivingEntity && source.func_76346_g() != this
					? " was slain by " + source.func_76346_g().func_145748_c_().getString() : " died"));
	}

	/** Saves the inventory (worn armor at 100-103) and the world's key too, as the game's player does. */
	@Override
	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		super.func_189511_e(nbt);
		nbt.func_218657_a("Inventory", field_71071_by.func_70442_a(new ListNBT()));
		nbt.func_74778_a("Dimension", field_70170_p.func_234923_W_().func_240901_a_().toString());
		return nbt;
	}
}
