// Stand-in for Minecraft (not the real game): a mob goes for its target and hits it when within reach
// (getAttackReachSqr), every 20 ticks.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity field_75441_b;
	private final double speed;
	private int cooldown;

	public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
		this.field_75441_b = creature;
		this.speed = speed;
		func_220684_a(java.util.EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = field_75441_b.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void func_75249_e() {
		cooldown = 0;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = field_75441_b.func_70638_az();
		if (target == null)
			return;
		// Here a path is asked for on every tick, while the game recomputes it after a delay and
		// also turns the mob to look at its target.
		field_75441_b.func_70661_as().func_75497_a(target, speed);
		cooldown = Math.max(cooldown - 1, 0);
		func_190102_a(target, field_75441_b.func_70068_e(target));
	}

	/** checkAndPerformAttack. */
	protected void func_190102_a(LivingEntity target, double distanceSq) {
		if (distanceSq <= func_179512_a(target) && cooldown <= 0) {
			cooldown = 20;
			// Here there is no arm swing, unlike the game.
			field_75441_b.func_70652_k(target);
		}
	}

	/** getAttackReachSqr. */
	protected double func_179512_a(LivingEntity target) {
		return field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
	}
}
