// Stand-in for Minecraft (not the real game): a tamed mob targets whatever its owner last hit.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TameableEntity tameable;
	private LivingEntity attacked;

	public OwnerHurtTargetGoal(TameableEntity tameable) {
		super(tameable, false);
		this.tameable = tameable;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity owner = tameable.func_70909_n() ? tameable.func_70902_q() : null;
		// Unlike Minecraft, ignores when the hit happened.
		attacked = owner == null ? null : owner.func_110144_aD();
		return attacked != null && attacked != tameable && attacked.func_70089_S() && attacked != tameable.func_70638_az();
	}

	@Override
	public void func_75249_e() {
		tameable.func_70624_b(attacked);
	}
}
