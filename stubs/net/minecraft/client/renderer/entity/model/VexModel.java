// Stand-in for Minecraft (not the real game): the game's vex model (a small winged biped); drawing does nothing here.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class VexModel extends BipedModel<LivingEntity> {
	public VexModel() {
		super(0);
	}
}
