/*
 * Registers client renderers for the TurretBlue1 entity and its projectile during model
 * registration. The turret is drawn with the stock creeper model and one fixed water-named
 * texture, and the projectile with a sprite renderer. Both registrations happen in one handler
 * call, so the handler must be on the event bus before that event fires.
 */
package mc.sayda.creraces.entity.renderer;

import mc.sayda.creraces.entity.TurretBlue1Entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class TurretBlue1Renderer {
    /**
     * registerModels is an instance method, so nothing is registered unless an instance of this
     * class is added to an event bus.
     */
    public static class ModelRegisterHandler {
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(TurretBlue1Entity.entity, renderManager -> {
                return new MobRenderer(renderManager, new CreeperModel(),0.5f) {
                    @Override
                    public ResourceLocation func_110775_a(Entity entity) {
                        // Fixed path for every turret instance. TurretBlue2 uses the same one.
                        return new ResourceLocation("creraces:textures/entities/forrest_elemental_water.png");
                    }
                };
            });
            // This factory asks the Minecraft class for its second argument each time a renderer
            // is built, not when registerModels runs.
            RenderingRegistry.registerEntityRenderingHandler(TurretBlue1Entity.arrow, renderManager -> {
                return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
            });
        }
    }
}
