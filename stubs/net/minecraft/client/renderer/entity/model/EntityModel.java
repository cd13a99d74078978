// Stand-in for Minecraft (not the real game): a model of an entity; setRotationAngles poses it each frame.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
	/** swingProgress, isSitting, isChild: how the entity is posed. */
	public boolean field_217113_d;
	public boolean field_217114_e;

	/** setRotationAngles. */
	public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
