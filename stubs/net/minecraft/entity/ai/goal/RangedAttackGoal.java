// Stand-in for Minecraft (not the real game): a ranged mob shoots its target (IRangedAttackMob.attackEntityWithRangedAttack)
// when it is within range, every attackInterval ticks.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
	private final MobEntity mob;
	private final IRangedAttackMob ranged;
	private final int interval;
	private final float radius;
	private int cooldown = -1;

	public RangedAttackGoal(IRangedAttackMob attacker, double speed, int interval, float radius) {
		this(attacker, speed, interval, interval, radius);
	}

	/**
	 * This stub ignores speed and minInterval: the mob never walks or checks sight, and fires
	 * every maxInterval ticks, unlike the game's varying delay.
	 */
	public RangedAttackGoal(IRangedAttackMob attacker, double speed, int minInterval, int maxInterval, float radius) {
		this.ranged = attacker;
		this.mob = (MobEntity) attacker;
		this.interval = maxInterval;
		this.radius = radius;
		func_220684_a(java.util.EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = mob.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void func_75251_c() {
		cooldown = -1;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = mob.func_70638_az();
		if (target == null)
			return;
		double d = mob.func_70068_e(target);
		if (--cooldown <= 0 && d <= radius * radius) {
			float f = (float) Math.sqrt(d) / radius;
			ranged.func_82196_d(target, Math.max(0.1F, Math.min(f, 1.0F)));
			cooldown = interval;
		}
	}
}
