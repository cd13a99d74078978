/*
 * Registers, on the client only, a renderer for CrawlerEntity.entity that uses a SpiderModel and
 * the crawler texture, run when the handler sees ModelRegistryEvent.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.entity.CrawlerEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.SpiderModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class CrawlerRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda builds a new MobRenderer and SpiderModel for each render manager passed
			// in.
			RenderingRegistry.registerEntityRenderingHandler(CrawlerEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new SpiderModel(), 0.8f) {
					// 0.8f is passed to MobRenderer unchanged. The texture method ignores which
					// entity it is given and returns a new ResourceLocation with the same path
					// each time.
					@SuppressWarnings("deprecation")
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("creraces:textures/entities/crawler.png");
					}
				};
			});
		}
	}
}
