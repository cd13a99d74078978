// Stand-in for Minecraft (not the real game): draws a two-legged mob with a biped model; drawing does nothing here.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

public class BipedRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> {
	public BipedRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public net.minecraft.util.ResourceLocation func_110775_a(T entity) {
		return new net.minecraft.util.ResourceLocation("textures/entity/steve.png");
	}
}
