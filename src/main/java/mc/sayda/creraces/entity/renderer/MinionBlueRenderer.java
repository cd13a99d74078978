/*
 * Client-only registration, on ModelRegistryEvent, of a MobRenderer factory for
 * MinionBlueEntity.entity using a size-0 BipedModel, a 0.5 shadow and the minion_blue texture.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.entity.MinionBlueEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class MinionBlueRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(MinionBlueEntity.entity, renderManager -> {
				// A plain MobRenderer with no armor layer, unlike the BipedRenderer setups beside
				// it, so armor on this mob is not drawn.
				return new MobRenderer(renderManager, new BipedModel(0), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("creraces:textures/entities/minion_blue.png");
					}
				};
			});
		}
	}
}
