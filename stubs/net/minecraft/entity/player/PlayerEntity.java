// Stand-in for Minecraft (not the real game): a player, on either side.
package net.minecraft.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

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
		return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND)
			field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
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
}
