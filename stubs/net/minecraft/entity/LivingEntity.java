// Stand-in for Minecraft (not the real game): an entity with health and held items; hurting it fires Forge's attack and
// death events, as the game does.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private float health = 20;
	private final Map<Hand, ItemStack> hands = new EnumMap<>(Hand.class);

	private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
	private final AttributeModifierManager attributes = new AttributeModifierManager(
			net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes.func_233835_a_(func_200600_R()));

	protected LivingEntity(EntityType<?> type, World world) {
		super(type, world);
		health = func_110138_aP();
	}

	private ItemStack activeItemStack = ItemStack.field_190927_a;
	private Hand activeHand = Hand.MAIN_HAND;
	private int activeItemStackUseCount;

	/** setActiveHand: starts using the item held in that hand (drawing a bow, eating, ...). */
	public void func_184598_c(Hand hand) {
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || func_184587_cr())
			return;
		activeItemStack = stack;
		activeHand = hand;
		activeItemStackUseCount = stack.func_77973_b().func_77626_a(stack);
	}

	public boolean func_184587_cr() {
		return !activeItemStack.func_190926_b();
	}

	public Hand func_184600_cs() {
		return activeHand;
	}

	public ItemStack func_184607_cu() {
		return activeItemStack;
	}

	/** getItemInUseCount: ticks of use left. */
	public int func_184605_cv() {
		return activeItemStackUseCount;
	}

	/** stopActiveHand: releases the item in use (onPlayerStoppedUsing runs). */
	public void func_184597_cx() {
		if (func_184587_cr()) {
			ItemStack stack = activeItemStack;
			activeItemStack = ItemStack.field_190927_a;
			stack.func_77973_b().func_77615_a(stack, field_70170_p, this, activeItemStackUseCount);
		}
		func_184602_cy();
	}

	/** resetActiveHand */
	public void func_184602_cy() {
		activeItemStack = ItemStack.field_190927_a;
		activeItemStackUseCount = 0;
	}

	/** sendBreakAnimation for a hand (drawn only). */
	public void func_213334_d(Hand hand) {
	}

	/** sendBreakAnimation for a slot (drawn only). */
	public void func_213361_c(EquipmentSlotType slot) {
	}

	/** isChild: a living entity is grown up unless it says otherwise. */
	public boolean func_70631_g_() {
		return false;
	}

	/** Adds an effect (or replaces the same effect's instance); the effect's start callback runs, as in the game. */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance old = activePotionsMap.put(effect.func_188419_a(), effect);
		if (old != null && !field_70170_p.func_201670_d())
			old.func_188419_a().func_111187_a(this, attributes, old.func_76458_c());
		if (!field_70170_p.func_201670_d())
			effect.func_188419_a().func_111185_a(this, attributes, effect.func_76458_c());
		return true;
	}

	public EffectInstance func_70660_b(Effect effect) {
		return activePotionsMap.get(effect);
	}

	public boolean func_70644_a(Effect effect) {
		return activePotionsMap.containsKey(effect);
	}

	public Collection<EffectInstance> func_70651_bq() {
		return activePotionsMap.values();
	}

	/** Removes an effect; its end callback runs, as in the game. */
	public boolean func_195063_d(Effect effect) {
		EffectInstance old = activePotionsMap.remove(effect);
		if (old != null && !field_70170_p.func_201670_d())
			effect.func_111187_a(this, attributes, old.func_76458_c());
		return old != null;
	}

	public boolean func_195061_cb() {
		boolean any = false;
		for (Effect effect : List.copyOf(activePotionsMap.keySet()))
			any |= func_195063_d(effect);
		return any;
	}

	/** One tick of every active effect: performs the ready ones, ends the ones that ran out. */
	public void func_70679_bo() {
		for (EffectInstance effect : List.copyOf(activePotionsMap.values()))
			if (activePotionsMap.get(effect.func_188419_a()) == effect && !effect.func_76455_a(this))
				func_195063_d(effect.func_188419_a());
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		func_70679_bo();
		if (func_70089_S())
			func_70636_d();
		else if (func_110143_aJ() <= 0 && ++field_70725_aQ >= 20)
			func_70106_y();
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(health, func_110138_aP()));
	}

	public float func_110138_aP() {
		return attributes.func_233790_b_(Attributes.field_233818_a_) ? (float) attributes.func_233795_c_(Attributes.field_233818_a_) : 20;
	}

	// --- mobs: attributes, living tick, healing, equipment, sounds, drops on death, revenge target
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
		return attributes.func_233779_a_(attribute);
	}

	public double func_233637_b_(Attribute attribute) {
		return attributes.func_233795_c_(attribute);
	}

	private final Map<EquipmentSlotType, ItemStack> armor = new EnumMap<>(EquipmentSlotType.class);
	public float field_191988_bg, field_70702_br, field_70701_bs;
	public float field_70747_aH = 0.02f;
	public float field_184618_aE, field_70721_aZ, field_184619_aG;
	private Entity lastAttacked;

	/** travel: there is no physics here; a mob's movement controller moves it. */
	public void func_213352_e(net.minecraft.util.math.vector.Vector3d travelVector) {
	}

	public LivingEntity func_110144_aD() {
		return lastAttacked instanceof LivingEntity ? (LivingEntity) lastAttacked : null;
	}

	public void func_130011_c(Entity entity) {
		lastAttacked = entity;
	}

	private LivingEntity revengeTarget;
	private int arrowCount;
	protected int field_70725_aQ;

	/** livingTick, run by tick(). */
	public boolean func_70648_aU() {
		return false;
	}

	@Override
	public boolean func_70104_M() {
		return func_70089_S();
	}

	/** collideWithEntity / collideWithNearbyEntities: no pushing here. */
	protected void func_82167_n(Entity entity) {
	}

	protected void func_85033_bc() {
	}

	public void func_70636_d() {
	}

	public void func_70691_i(float amount) {
		if (func_110143_aJ() > 0)
			func_70606_j(func_110143_aJ() + amount);
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	public java.util.Random func_70681_au() {
		return field_70146_Z;
	}

	protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected net.minecraft.util.SoundEvent func_184615_bR() {
		return null;
	}

	public ItemStack func_184582_a(EquipmentSlotType slot) {
		if (slot == EquipmentSlotType.MAINHAND)
			return func_184586_b(Hand.MAIN_HAND);
		if (slot == EquipmentSlotType.OFFHAND)
			return func_184586_b(Hand.OFF_HAND);
		return armor.getOrDefault(slot, ItemStack.field_190927_a);
	}

	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		if (slot == EquipmentSlotType.MAINHAND)
			func_184611_a(Hand.MAIN_HAND, stack);
		else if (slot == EquipmentSlotType.OFFHAND)
			func_184611_a(Hand.OFF_HAND, stack);
		else
			armor.put(slot, stack);
	}

	public int func_85035_bI() {
		return arrowCount;
	}

	public void func_85034_r(int count) {
		arrowCount = count;
	}

	public LivingEntity func_70643_av() {
		return revengeTarget;
	}

	public void func_70604_c(LivingEntity target) {
		revengeTarget = target;
	}

	/** attackEntityAsMob: a living entity that is not a mob does not hit by itself. */
	public boolean func_70652_k(Entity target) {
		return false;
	}

	/** dropSpecialItems: what this entity drops itself on death (mobs override it). */
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	/** spawnDrops, as onDeath runs it on the server. */
	protected void func_213345_d(DamageSource source) {
		func_213333_a(source, 0, source.func_76346_g() instanceof net.minecraft.entity.player.PlayerEntity);
	}

	@Override
	public boolean func_70089_S() {
		return super.func_70089_S() && health > 0;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hands.getOrDefault(hand, ItemStack.field_190927_a);
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public ItemStack func_184614_ca() {
		return func_184586_b(Hand.MAIN_HAND);
	}

	public ItemStack func_184592_cb() {
		return func_184586_b(Hand.OFF_HAND);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// This stub has no hurt cooldown and no armor or resistance reduction; Minecraft applies
		// them before taking health.
		if (field_70170_p.func_201670_d() || health <= 0 || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		func_70606_j(health - amount);
		if (source.func_76346_g() instanceof LivingEntity && source.func_76346_g() != this)
			func_70604_c((LivingEntity) source.func_76346_g());
		// A cancelled death leaves health at least 1 in this stub; in Minecraft health stays at
		// zero.
		if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			func_70645_a(source);
		else if (health <= 0)
			health = Math.max(health, 1);
		return true;
	}

	public void func_70645_a(DamageSource source) {
		if (!field_70170_p.func_201670_d())
			func_213345_d(source);
	}

	/** Saves health, attributes and active effects too, as the game's living entity does (an effect by its id, not its number). */
	@Override
	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		super.func_189511_e(nbt);
		nbt.func_74776_a("Health", health);
		nbt.func_218657_a("Attributes", attributes.func_233794_c_());
		ListNBT effects = new ListNBT();
		for (EffectInstance effect : activePotionsMap.values()) {
			CompoundNBT e = new CompoundNBT();
			e.func_74778_a("Id", String.valueOf(effect.func_188419_a().getRegistryName()));
			e.func_74774_a("Amplifier", (byte) effect.func_76458_c());
			e.func_74768_a("Duration", effect.func_76459_b());
			effects.add(e);
		}
		if (!effects.isEmpty())
			nbt.func_218657_a("ActiveEffects", effects);
		return nbt;
	}
}
