// Stand-in for Minecraft (not the real game): a mob looks about now and then (nothing to see here).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
	public LookRandomlyGoal(MobEntity mob) {
	}

	@Override
	public boolean func_75250_a() {
		// Never starts here, unlike the game.
		return false;
	}
}
