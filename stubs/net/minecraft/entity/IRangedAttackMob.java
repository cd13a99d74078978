// Stand-in for Minecraft (not the real game): a mob that shoots its target.
package net.minecraft.entity;

public interface IRangedAttackMob {
	void func_82196_d(LivingEntity target, float distanceFactor);
}
