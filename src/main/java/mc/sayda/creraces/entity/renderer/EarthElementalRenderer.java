/*
 * Client-only renderer setup for EarthElementalEntity.entity: on ModelRegistryEvent it registers a
 * factory that builds a biped renderer with the earth elemental texture and an armor layer.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.entity.EarthElementalEntity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class EarthElementalRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(EarthElementalEntity.entity, renderManager -> {
				// BipedModel(0) is the body model with no extra size, and 0.5f is the shadow size.
				BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0), 0.5f) {
					@SuppressWarnings("deprecation")
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("creraces:textures/entities/earth_elemental.png");
					}
				};
				// Each built renderer gets its own BipedArmorLayer through func_177094_a; the
				// layer's models are sized 0.5 and 1 so worn armor draws just outside the size-0
				// body.
				customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5F), new BipedModel(1)));
				return customRender;
			});

		}
	}
}
