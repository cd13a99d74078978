/*
 * On the client, ties the CaptureNetItem.arrow projectile type to a SpriteRenderer once the
 * handler receives ModelRegistryEvent.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.item.CaptureNetItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class CaptureNetRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(CaptureNetItem.arrow, renderManager -> {
				// The value from Minecraft.func_71410_x().func_175599_af() is read inside the
				// lambda, so it is fetched only when the renderer is built.
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
}
