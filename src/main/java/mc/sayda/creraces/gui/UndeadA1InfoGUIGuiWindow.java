/*
 * Client-only container screen that lists the stat bonuses and specials of four elemental golem
 * summons as fixed text laid over two stone_tablet textures. The constructor copies the world,
 * block coordinates and player from its UndeadA1InfoGUIGui.GuiContainerMod container, and the
 * single Back button later sends those coordinates to the server. func_230450_a_ binds and draws
 * the tablets, and func_230451_b_ writes the strings in a left and a right column. func_231158_b_
 * sets a flag on field_195559_v to true and adds the button, and func_231164_f_ sets that flag
 * back to false.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge keeps this class only on the client distribution, so it must be referenced only from
 * client-side code.
 */
@OnlyIn(Dist.CLIENT)
public class UndeadA1InfoGUIGuiWindow extends ContainerScreen<UndeadA1InfoGUIGui.GuiContainerMod> {

    private World world;
    private int x, y, z;
    private PlayerEntity entity;
    /**
     * Points at the same map object as UndeadA1InfoGUIGui.guistate, so entries put in through
     * either name are visible through both.
     */
    private static final HashMap guistate = UndeadA1InfoGUIGui.guistate;

    /**
     * The coordinates and player are copied once here because the Back button's lambda reads these
     * fields rather than the container.
     */
    public UndeadA1InfoGUIGuiWindow(UndeadA1InfoGUIGui.GuiContainerMod container, PlayerInventory inventory,
            ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
        // Resetting the colour to (1,1,1,1) keeps the tablet texture from being tinted by a colour
        // left over from earlier drawing, and blending lets transparent pixels of the png show
        // through until disableBlend at the end.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
        // The two tablet copies differ only in x offset, +93 and -68, which are 161 apart; the
        // text columns at x 102 and -59 are also 161 apart, each 9 to the right of its tablet, so
        // moving one tablet means moving its column by the same amount.
        this.func_238463_a_(ms, this.field_147003_i + 93, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i - 68, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("creraces:textures/screens/dyrad_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 0, 0, 0, 0);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c) {
        // Key code 256 is consumed here by returning true, so super never sees it; every other key
        // falls through to super.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, b, c);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        // Headings use colour -16777216 and detail lines -13421773. Lines are placed only by their
        // coordinates, not by call order: left column x -59, right column x 102, rows on a 9-pixel
        // grid (-2, 7, 16, 25, …). To add a line, pick a free y on that grid, e.g. 160 below the
        // left column's last row at 151.
        this.field_230712_o_.func_238421_b_(ms, "Elemental Golem Summons:", -59, -20, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " + 3 Attack Damage", -59, 25, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0 Knockback", -59, 34, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0 Knockback Resistance", -59, 43, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "Special: ", -59, 52, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Earth Elemental:", 102, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "  + 40 Health", 102, 7, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0.3 Movement Speed", 102, 16, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "Fire Elemental:", -59, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " + 20 Health", -59, 7, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0.3 Movement Speed", -59, 16, -13421773);
        // Lines at y 88 to 124 in the left column belong to the Water Elemental heading drawn at y
        // 79, even though that heading is issued after them.
        this.field_230712_o_.func_238421_b_(ms, " + 20 Health", -59, 88, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0.3 Movement Speed", -59, 97, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 1 Attack Damage", -59, 106, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "Water Elemental:", -59, 79, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Shoots small fireballs", -59, 61, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0 Knockback Resistance", -59, 124, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0 Knockback Resistance", 102, 43, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " Special:", 102, 52, -16777216);
        // The right column's second block (heading at y 79, stats at 88 to 142) mirrors the Water
        // Elemental block on the left at the same rows.
        this.field_230712_o_.func_238421_b_(ms, " Air Elemental:", 102, 79, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "  + 2 Attack Damage", 102, 25, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0 Knockback", 102, 34, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  Only Hurt by Meele", 102, 61, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " + 0 Knockback", -59, 115, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 5 Attack Damage", 102, 106, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0 Knockback", 102, 115, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 6 Health", 102, 88, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0.7 Movement Speed", 102, 97, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "Special:", -59, 133, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Heals nearby tames", -59, 142, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " and players", -59, 151, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "  + 0 Knockback Resistance", 102, 124, -13421773);
        this.field_230712_o_.func_238421_b_(ms, " Special:", 102, 133, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "  None.", 102, 142, -13421773);
        this.field_230712_o_.func_238421_b_(ms, "Elemental Golem Summons:", 102, -20, -16777216);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Undoes the true set on the same field_195559_v flag in func_231158_b_; the two calls
        // must stay paired.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        // Button arguments are x, y, width and height, so the Back button is 55 by 20 and sits 178
        // below field_147009_r, offset 60 from field_147003_i.
        this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20,
                new StringTextComponent("<< Back"), e -> {
                    // Button id 0 and the stored coordinates go to the server first, then the same
                    // handleButtonAction call runs locally with identical arguments, so both sides
                    // act on the same id.
                    CreracesMod.PACKET_HANDLER
                            .sendToServer(new UndeadA1InfoGUIGui.ButtonPressedMessage(0, x, y, z));
                    UndeadA1InfoGUIGui.handleButtonAction(entity, 0, x, y, z);
                }));
    }
}
