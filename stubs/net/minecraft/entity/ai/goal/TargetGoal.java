// Stand-in for Minecraft (not the real game): a goal that picks the mob's attack target.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
	protected final MobEntity field_75299_d;
	protected LivingEntity field_188509_g;

	public TargetGoal(MobEntity mob, boolean checkSight) {
		this.field_75299_d = mob;
		func_220684_a(java.util.EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = field_75299_d.func_70638_az();
		// Fixed 32-block range; Minecraft uses the follow-range attribute.
		return target != null && target.func_70089_S() && field_75299_d.func_70068_e(target) <= 32 * 32;
	}

	@Override
	public void func_75251_c() {
		field_75299_d.func_70624_b(null);
	}
}
