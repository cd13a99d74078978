// Stand-in for Minecraft (not the real game): a tamed mob targets whoever last hurt its owner.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TameableEntity tameable;
	private LivingEntity attacker;

	public OwnerHurtByTargetGoal(TameableEntity tameable) {
		super(tameable, false);
		this.tameable = tameable;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity owner = tameable.func_70909_n() ? tameable.func_70902_q() : null;
		attacker = owner == null ? null : owner.func_70643_av();
		return attacker != null && attacker != tameable && attacker.func_70089_S() && attacker != tameable.func_70638_az();
	}

	@Override
	public void func_75249_e() {
		tameable.func_70624_b(attacker);
	}
}
