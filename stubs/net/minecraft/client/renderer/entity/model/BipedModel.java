// Stand-in for Minecraft (not the real game): the game's Biped model; drawing does nothing here.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class BipedModel<T extends net.minecraft.entity.LivingEntity> extends EntityModel<T> {
	public net.minecraft.client.renderer.model.ModelRenderer field_78116_c = new net.minecraft.client.renderer.model.ModelRenderer(64, 32, 0, 0);
	public boolean field_228270_o_;

	/**
	 * Ignores modelSize and builds no limbs; the game's builds every biped part with it.
	 */
	public BipedModel(float modelSize) {
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
			float alpha) {
	}
}
