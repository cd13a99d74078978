// Stand-in for Minecraft (not the real game): a tamed mob walks after its owner when farther than minDist, and is
// teleported beside the owner when 12 or more blocks away.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class FollowOwnerGoal extends Goal {
	private final TameableEntity tameable;
	private final double speed;
	private final float minDist, maxDist;
	private LivingEntity owner;

	public FollowOwnerGoal(TameableEntity tameable, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
		this.tameable = tameable;
		this.speed = speed;
		this.minDist = minDist;
		this.maxDist = maxDist;
		func_220684_a(java.util.EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		owner = tameable.func_70909_n() ? tameable.func_70902_q() : null;
		return owner != null && tameable.func_70068_e(owner) >= minDist * minDist;
	}

	@Override
	public boolean func_75253_b() {
		return owner != null && owner.func_70089_S() && tameable.func_70068_e(owner) > maxDist * maxDist;
	}

	@Override
	public void func_75246_d() {
		if (tameable.func_70068_e(owner) >= 144)
			tameable.func_70634_a(owner.func_226277_ct_() + 1, owner.func_226278_cu_(), owner.func_226281_cx_());
		else
			tameable.func_70661_as().func_75497_a(owner, speed);
	}
}
