/*
 * Builds a fixed block model for the troll pillar entity from two groups of boxes, bot and top,
 * and registers a mob renderer that draws this model with one texture. Each group has one child
 * group turned about its second axis. The constructor does all the layout, and the per-frame pose
 * override is empty. The draw method passes the caller's matrix stack, buffer, light, overlay and
 * colour unchanged to the two top-level groups. The registration handler has to run during the
 * model registry event so the entity type has a renderer factory before any instance is drawn.
 */
package mc.sayda.creraces.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import mc.sayda.creraces.entity.TrollPillarEntity;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class TrollPillarRenderer {
    /**
     * Holds four parts. bot and top are drawn directly, while cube_r1 and cube_r2 are attached
     * under them and reach the screen only through their parents.
     */
    public static class ModelTrollPillar extends EntityModel<Entity>
    {
        private final ModelRenderer bot;
        private final ModelRenderer cube_r1;
        private final ModelRenderer top;
        private final ModelRenderer cube_r2;
        public ModelTrollPillar() {
            // Both 16 values are set before any part is created, because each new ModelRenderer is
            // built from this model and takes these values from it when constructed.
            this.field_78090_t = 16;
            this.field_78089_u = 16;

            this.bot = new ModelRenderer(this);
            // The fractional parts of this triple cancel against the first box's start: 1.6751 -
            // 4.6751 = -3, 18.25 - 7.25 = 11 and 12.1761 - 16.1761 = -4, so adding the two gives
            // whole numbers.
            this.bot.func_78793_a(1.6751F, 18.25F, 12.1761F);
            // Every box in this model passes 0, 0 to the first call and 0.0F, false as the last
            // two arguments, so boxes differ only in their start and size triples. This one is 8
            // by 13 by 9, the largest in bot.
            this.bot.func_78784_a(0, 0).func_228303_a_(-4.6751F, -7.25F, -16.1761F, 8.0F, 13.0F, 9.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(3.3249F, -0.25F, -15.1761F, 2.0F, 6.0F, 7.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(3.3249F, 1.75F, -8.1761F, 1.0F, 4.0F, 1.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(3.3249F, -6.25F, -14.1761F, 1.0F, 6.0F, 5.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(3.3249F, -4.25F, -9.1761F, 1.0F, 4.0F, 1.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(4.3249F, -5.25F, -13.1761F, 1.0F, 5.0F, 2.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-6.6751F, -0.25F, -15.1761F, 2.0F, 6.0F, 8.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-5.6751F, -5.25F, -15.1761F, 1.0F, 6.0F, 6.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-6.6751F, 0.75F, -16.1761F, 2.0F, 5.0F, 1.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-5.6751F, -6.25F, -14.1761F, 1.0F, 1.0F, 3.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-6.6751F, -4.25F, -14.1761F, 1.0F, 4.0F, 4.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-6.6751F, -2.25F, -10.1761F, 1.0F, 2.0F, 2.0F, 0.0F, false);
            this.bot.func_78784_a(0, 0).func_228303_a_(-5.6751F, -3.25F, -9.1761F, 1.0F, 3.0F, 2.0F, 0.0F, false);

            // cube_r1 sits at 0, 0, 0 relative to bot and is handed to bot, so it takes bot's
            // position and adds its own angle on top.
            this.cube_r1 = new ModelRenderer(this);
            this.cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
            this.bot.func_78792_a(this.cube_r1);
            // 1.5708 is π/2 to four places. cube_r2 gets the same value, so both child groups are
            // turned by the same amount about the second axis, while bot and top are never given
            // angles in this class.
            this.setRotationAngle(this.cube_r1, 0.0F, 1.5708F, 0.0F);
            // These box numbers are read inside the turned frame, so the same triple would land
            // elsewhere if the angle above changed.
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(16.0F, -3.25F, 1.25F, 1.0F, 3.0F, 1.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(17.0F, -3.25F, -2.75F, 1.0F, 3.0F, 3.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(16.0F, -5.25F, -3.75F, 1.0F, 5.0F, 5.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(16.0F, -0.25F, -4.75F, 2.0F, 6.0F, 7.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(16.0F, 1.75F, -5.75F, 2.0F, 4.0F, 1.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(5.3249F, -6.25F, -3.75F, 2.0F, 6.0F, 3.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(5.3249F, 2.75F, 1.25F, 2.0F, 3.0F, 2.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(6.3249F, -0.25F, 1.25F, 1.0F, 3.0F, 2.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(6.3249F, -5.25F, -0.75F, 1.0F, 5.0F, 3.0F, 0.0F, false);
            this.cube_r1.func_78784_a(0, 0).func_228303_a_(5.3249F, -0.25F, -4.75F, 2.0F, 6.0F, 6.0F, 0.0F, false);

            this.top = new ModelRenderer(this);
            // top uses bot's first and third values and a second value 13 smaller (18.25 - 5.25).
            // That 13 equals the second size of bot's first box, so the two groups line up along
            // that axis with the same fractional cancellation.
            this.top.func_78793_a(1.6751F, 5.25F, 12.1761F);
            this.top.func_78784_a(0, 0).func_228303_a_(-2.6751F, -7.25F, -14.1761F, 4.0F, 13.0F, 5.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-1.6751F, -13.25F, -13.1761F, 2.0F, 6.0F, 3.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(1.3249F, -0.25F, -14.1761F, 2.0F, 6.0F, 4.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(1.3249F, 1.75F, -10.1761F, 1.0F, 4.0F, 1.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(1.3249F, -5.25F, -13.1761F, 1.0F, 5.0F, 2.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-3.6751F, -0.25F, -14.1761F, 1.0F, 6.0F, 4.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-4.6751F, 0.75F, -13.1761F, 1.0F, 5.0F, 2.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-4.6751F, 2.75F, -11.1761F, 1.0F, 3.0F, 1.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-3.6751F, -5.25F, -13.1761F, 1.0F, 5.0F, 2.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(-2.6751F, -11.25F, -13.1761F, 1.0F, 4.0F, 2.0F, 0.0F, false);
            this.top.func_78784_a(0, 0).func_228303_a_(0.3249F, -11.25F, -12.1761F, 1.0F, 4.0F, 1.0F, 0.0F, false);

            this.cube_r2 = new ModelRenderer(this);
            this.cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
            // The child must be handed to top to be drawn at all, since the render method only
            // visits bot and top.
            this.top.func_78792_a(this.cube_r2);
            this.setRotationAngle(this.cube_r2, 0.0F, 1.5708F, 0.0F);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(14.0F, -5.25F, -1.75F, 1.0F, 5.0F, 2.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(15.2249F, 2.75F, -1.75F, 1.0F, 3.0F, 1.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(15.2249F, 1.75F, -0.75F, 1.0F, 4.0F, 2.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(14.2249F, -0.25F, -2.75F, 1.0F, 6.0F, 4.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(8.3249F, -3.25F, -0.75F, 1.0F, 3.0F, 1.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(8.3249F, -5.25F, -1.75F, 1.0F, 5.0F, 1.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(8.3249F, 0.75F, -2.75F, 1.0F, 5.0F, 1.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(7.3249F, 1.75F, -1.75F, 1.0F, 4.0F, 2.0F, 0.0F, false);
            this.cube_r2.func_78784_a(0, 0).func_228303_a_(8.3249F, -0.25F, -1.75F, 1.0F, 6.0F, 3.0F, 0.0F, false);
        }
        /**
         * Empty, so every part keeps the pose the constructor gave it, whatever the movement, age
         * or head angles.
         */
        @Override
        public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }
        @Override
        public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
            // Only the two parents are drawn here, and the child groups come along through them.
            // Any new top-level part would need its own call here.
            this.bot.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
            this.top.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
        /**
         * Writes the three angles straight into the part's fields and replaces any earlier values.
         * There is no range check, so any float is stored as given.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }
    }
    /**
     * Holds the subscriber that links the troll pillar entity type to its renderer. Because
     * registerModels is an instance method, it fires only once an instance of this class is
     * registered on an event bus.
     */
    public static class ModelRegisterHandler {
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is a factory: each call receives a render manager and builds a fresh
            // MobRenderer with its own new model and a shadow size of 0.5f.
            RenderingRegistry.registerEntityRenderingHandler(TrollPillarEntity.entity, renderManager -> {
                return new MobRenderer(renderManager, new ModelTrollPillar(), 0.5f) {
                    @Override
                    public ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("creraces:textures/entities/black_stone_bricks.png");
                    }
                };
            });
        }
    }
}
