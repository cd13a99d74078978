// Stand-in for Minecraft (not the real game): a mob leaps at its near target (a jump upwards and forwards).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LeapAtTargetGoal extends Goal {
	private final MobEntity leaper;
	private final float yMotion;

	public LeapAtTargetGoal(MobEntity leaper, float yMotion) {
		this.leaper = leaper;
		this.yMotion = yMotion;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = leaper.func_70638_az();
		// No on-ground check here, unlike the game.
		return target != null && leaper.func_70068_e(target) >= 4 && leaper.func_70068_e(target) <= 16 && leaper.func_70681_au().nextInt(5) == 0;
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

	@Override
	public void func_75249_e() {
		LivingEntity target = leaper.func_70638_az();
		leaper.func_213293_j((target.func_226277_ct_() - leaper.func_226277_ct_()) * 0.2, yMotion, (target.func_226281_cx_() - leaper.func_226281_cx_()) * 0.2);
	}
}
