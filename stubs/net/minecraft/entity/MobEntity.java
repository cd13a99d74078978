// Stand-in for Minecraft (not the real game): a living entity with goals (run plainly each tick: no pathfinding engine),
// a target, a movement controller and a navigator.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	protected MovementController field_70765_h;
	protected PathNavigator field_70699_by;
	protected int field_70728_aV;
	private LivingEntity attackTarget;
	private boolean noAI, persistent;
	public float field_70761_aq, field_70759_as;
	private float aiMoveSpeed;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		this.field_70765_h = new MovementController(this);
		this.field_70699_by = new GroundPathNavigator(this, world);
		if (world != null && !world.func_201670_d())
			func_184651_r();
	}

	/** registerAttributes: a mob's base attributes (max health, follow range...), to which the mod adds its own. */
	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_)
				.func_233815_a_(Attributes.field_233819_b_, 16).func_233814_a_(Attributes.field_233824_g_);
	}

	/** registerGoals, run once when the mob is made on the server. */
	protected void func_184651_r() {
	}

	/** livingTick: runs the target goals, then the goals, then the movement controller, as the game's AI step does. */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (noAI || field_70170_p.func_201670_d())
			return;
		field_70715_bh.func_75774_a();
		field_70714_bg.func_75774_a();
		// Unlike the game, the navigator is not ticked here.
		field_70765_h.func_75641_c();
	}

	public LivingEntity func_70638_az() {
		return attackTarget;
	}

	public void func_70624_b(LivingEntity target) {
		attackTarget = target;
	}

	public MovementController func_70605_aq() {
		return field_70765_h;
	}

	public PathNavigator func_70661_as() {
		return field_70699_by;
	}

	public void func_94061_f(boolean noAI) {
		this.noAI = noAI;
	}

	public void func_110163_bv() {
		persistent = true;
	}

	/** isNotColliding: where it may spawn. */
	public boolean func_205019_a(net.minecraft.world.IWorldReader world) {
		return world.func_226668_i_(this);
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	/**
	 * Ignored here; the game keeps this priority for its path finder.
	 */
	public void func_184644_a(PathNodeType type, float priority) {
	}

	public void func_70659_e(float speed) {
		aiMoveSpeed = speed;
	}

	public float func_70689_ay() {
		return aiMoveSpeed;
	}

	public void func_191989_p(float amount) {
		field_191988_bg = amount;
	}

	public void func_70657_f(float amount) {
		field_70701_bs = amount;
	}

	protected SoundEvent func_184639_G() {
		return null;
	}

	/** attackEntityAsMob: hits the target for this mob's attack damage. */
	@Override
	public boolean func_70652_k(Entity target) {
		// Only damage is dealt here; the game also adds enchantment bonus, knockback and fire.
		float damage = func_110148_a(Attributes.field_233823_f_) == null ? 2 : (float) func_233637_b_(Attributes.field_233823_f_);
		func_130011_c(target);
		return target.func_70097_a(DamageSource.func_76358_a(this), damage);
	}

	/** onInitialSpawn: run when a mob first enters the world from a spawn egg, a summon or a spawner. */
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data,
			CompoundNBT tag) {
		return data;
	}

	/** processInteract's mob part (getEntityInteractionResult): nothing by default. */
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		return ActionResultType.PASS;
	}

	/** processInitialInteract: a player right-clicks this mob. */
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
		if (!func_70089_S())
			return ActionResultType.PASS;
		// The game handles leads before this call; this stub does not.
		return func_230254_b_(player, hand);
	}

	@Override
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
		super.func_213333_a(source, looting, recentlyHit);
	}
}
