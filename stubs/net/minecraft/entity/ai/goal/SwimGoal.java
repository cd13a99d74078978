// Stand-in for Minecraft (not the real game): a mob swims up in water (water is not simulated here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
	public SwimGoal(MobEntity mob) {
	}

	@Override
	public boolean func_75250_a() {
		// Never starts, unlike Minecraft.
		return false;
	}
}
