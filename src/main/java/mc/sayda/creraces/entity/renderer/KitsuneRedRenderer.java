/*
 * Client-only registration, on ModelRegistryEvent, of a renderer factory for
 * KitsuneRedEntity.entity that draws it with the fox model and the red kitsune texture.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.entity.KitsuneRedEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.FoxModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class KitsuneRedRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(KitsuneRedEntity.entity, renderManager -> {
				// Each factory call creates a new FoxModel and MobRenderer with a 0.5 shadow; no
				// layers are added.
				return new MobRenderer(renderManager, new FoxModel(), 0.5f) {
					@SuppressWarnings("deprecation")
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// The location is built fresh on every call, in the creraces namespace
						// under textures/entities.
						return new ResourceLocation("creraces:textures/entities/kitsune_red.png");
					}
				};
			});
		}
	}
}
