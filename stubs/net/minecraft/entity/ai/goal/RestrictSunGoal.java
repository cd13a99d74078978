// Stand-in for Minecraft (not the real game): a mob keeps out of the sun (daylight is not simulated here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class RestrictSunGoal extends Goal {
	public RestrictSunGoal(CreatureEntity mob) {
	}

	@Override
	public boolean func_75250_a() {
		// Never starts, unlike Minecraft.
		return false;
	}
}
