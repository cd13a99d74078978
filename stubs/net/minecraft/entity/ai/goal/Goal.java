// Stand-in for Minecraft (not the real game): something a mob may do; GoalSelector starts, ticks and stops it.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}

	private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	/** shouldExecute. */
	public abstract boolean func_75250_a();

	/** shouldContinueExecuting. */
	public boolean func_75253_b() {
		return func_75250_a();
	}

	/** startExecuting. */
	public void func_75249_e() {
	}

	/** resetTask. */
	public void func_75251_c() {
	}

	/** tick. */
	public void func_75246_d() {
	}

	public void func_220684_a(EnumSet<Flag> flags) {
		this.flags = flags;
	}

}
