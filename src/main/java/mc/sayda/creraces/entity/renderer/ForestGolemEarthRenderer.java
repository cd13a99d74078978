/*
 * Draws the earth forest golem on the client: when the model registry event fires, the nested
 * handler registers a factory that wraps a hand-built six-part model and one fixed texture in a
 * mob renderer. Each frame the angle method poses the head and limbs, and the render method draws
 * every part.
 */
package mc.sayda.creraces.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import mc.sayda.creraces.entity.ForestGolemEarthEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class ForestGolemEarthRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory runs for each render manager that asks for it, not at registration, and
			// builds a fresh renderer and model each time; 0.5f is the shadow radius.
			RenderingRegistry.registerEntityRenderingHandler(ForestGolemEarthEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelforest_golem(), 0.5f) {
					@SuppressWarnings("deprecation")
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// The path does not depend on the entity passed in, so every golem shares
						// one texture.
						return new ResourceLocation("creraces:textures/entities/forest_golem_earth.png");
					}
				};
			});
		}
	}

	public static class Modelforest_golem extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer head;
		private final ModelRenderer right_arm;
		private final ModelRenderer left_arm;
		private final ModelRenderer right_leg;
		private final ModelRenderer left_leg;

		public Modelforest_golem() {
			// Texture sheet size in pixels; each texture offset below is a corner in this sheet.
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			// Set the pivot first, then add boxes as corner offset from the pivot, size and
			// inflation; with pivot y -7 this box spans y -1 to 10.
			body.func_78793_a(0.0F, -7.0F, 0.0F);
			body.func_78784_a(0, 0).func_228303_a_(-7.0F, 6.0F, -4.0F, 14.0F, 11.0F, 8.0F, 0.0F, false);
			// Inflated by 0.5 on each side; it ends at y 15, the height of the legs' pivots.
			body.func_78784_a(1, 47).func_228303_a_(-4.5F, 17.0F, -3.0F, 9.0F, 5.0F, 6.0F, 0.5F, false);

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -1.0F, 0.0F);
			head.func_78784_a(32, 47).func_228303_a_(-4.0F, -8.0F, -3.5F, 8.0F, 8.0F, 7.0F, 0.0F, false);
			head.func_78784_a(0, 0).func_228303_a_(-1.0F, -4.0F, -5.5F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(0.0F, -1.0F, 0.0F);
			right_arm.func_78784_a(20, 19).func_228303_a_(-11.0F, 0.5F, -3.0F, 4.0F, 21.0F, 6.0F, 0.0F, false);

			left_arm = new ModelRenderer(this);
			left_arm.func_78793_a(0.0F, -1.0F, 0.0F);
			left_arm.func_78784_a(0, 19).func_228303_a_(7.0F, 0.5F, -3.0F, 4.0F, 21.0F, 6.0F, 0.0F, false);

			right_leg = new ModelRenderer(this);
			// Legs hang from hip pivots, so angle changes swing the feet; the leg boxes span x
			// -6.5 to -1.5 and 1.5 to 6.5.
			right_leg.func_78793_a(-4.0F, 15.0F, 0.0F);
			right_leg.func_78784_a(42, 17).func_228303_a_(-2.5F, 0.0F, -3.0F, 5.0F, 9.0F, 5.0F, 0.0F, false);

			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(5.0F, 15.0F, 0.0F);
			left_leg.func_78784_a(42, 32).func_228303_a_(-3.5F, 0.0F, -3.0F, 5.0F, 9.0F, 5.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// No part is attached to another, so each is placed only by its own pivot and angles.
			body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			right_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			left_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
			// Dividing by 180/π turns degrees into radians: a yaw of 90 gives about 1.571.
			this.head.field_78796_g = f3 / (180F / (float) Math.PI);
			this.head.field_78795_f = f4 / (180F / (float) Math.PI);
			// Each swing is the cosine of walk distance times walk speed; at distance 0 and speed
			// 1 the right arm gets cos(π) = -1 and the left arm 1, and arms at rate 0.6662 drift
			// out of step with legs at rate 1.
			this.right_arm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * 1f * f1;
			this.left_leg.field_78795_f = MathHelper.func_76134_b(f * 1f) * -1.0F * f1;
			this.left_arm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * f1;
			this.right_leg.field_78795_f = MathHelper.func_76134_b(f * 1f) * 1.0F * f1;
		}
	}
}
