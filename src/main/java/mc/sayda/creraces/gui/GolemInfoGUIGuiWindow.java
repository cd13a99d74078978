/*
 * Client-side screen that explains the Golem's three abilities. The background method paints three
 * copies of one tablet texture side by side, and the foreground method writes fixed text into the
 * three columns. Two buttons pass their ids to GolemInfoGUIGui on both the server and the client.
 * Position and player are copied from the container once, in the constructor, and the button
 * handlers reuse them. The init method turns a flag on and the close method turns it off, so the
 * two run as a pair.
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

@OnlyIn(Dist.CLIENT)
public class GolemInfoGUIGuiWindow extends ContainerScreen<GolemInfoGUIGui.GuiContainerMod> {
    private World world;
    /**
     * Copied from the container and sent unchanged with every button message.
     */
    private int x, y, z;
    /**
     * Passed to handleButtonAction when a button press is handled on the client.
     */
    private PlayerEntity entity;
    public GolemInfoGUIGuiWindow(GolemInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The declared area is 176 by 166, but the tablets and text below go past it on both sides
        // through negative and large offsets.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }
    private static final HashMap guistate = GolemInfoGUIGui.guistate;

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // The order of these calls matters. The first call paints behind everything, the
        // superclass then draws the screen, and the last call runs after both so its output sits
        // on top.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
        // Sets full tint and turns blending on before the texture draws. Blending is turned off
        // again at the end of the method so later rendering does not inherit it.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
        // Each copy is 151 wide and 200 tall. The left edges sit at -119, +6 and +132, which is
        // 125 apart, so neighbouring tablets overlap by 151 - 125 = 26 pixels. All three run from
        // field_147009_r - 29 down to field_147009_r + 171.
        this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
        this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c) {
        // Key code 256 is handled here and returns true, so the superclass never receives it.
        // Every other key falls through.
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
        // The text is laid out in three columns starting at x -110, 33 and 159. Headers sit at y
        // -20, titles at -11, and body lines run from -2 downward in steps of 9, so the drawing
        // order in source does not affect where the text lands.
        this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " The Golem can use", -110, 7, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " the Golem Tablet to", -110, 16, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " upgrade different ", -110, 25, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " attributes of itself", -110, 34, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " to a max level of 4", -110, 43, -16777216);
        // These offsets resolve to 100-30 = 70, 109-30 = 79 and 118-30 = 88. The left column
        // continues at 97, 106 and 115 further down, keeping the 9-pixel step and leaving row 61
        // empty.
        this.field_230712_o_.func_238421_b_(ms, " The Golem can barely ", -110, 100-30, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " move in either rain", -110, 109-30, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " or water but can be", -110, 118-30, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Reveals all nearby", 159, 7, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " entities for 4 sec", 159, 16, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 159, 61, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " 600 ticks", 159, 70, -16777216);

        this.field_230712_o_.func_238421_b_(ms, " The Golem begins ", 33, 7, -16777216);
        // Each ability title has its own colour value, unlike the shared value used for the body
        // text.
        this.field_230712_o_.func_238421_b_(ms, "Death Ray", 67, -11, -3407872);
        this.field_230712_o_.func_238421_b_(ms, "Runic Golem", -74, -11, -16751104);
        this.field_230712_o_.func_238421_b_(ms, "Discharge", 195, -11, -16750951);
        this.field_230712_o_.func_238421_b_(ms, " charging a Death Ray", 33, 16, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " has 3 charges, the", 33, 34, -16777216);
        // This value is drawn in a separate colour. It shares row 70 with the " damage to" string
        // at x 88, so together they read as one line. Row 52 pairs " 5 (+10%)" at x 33 with "
        // damage while" at x 77 in the same way.
        this.field_230712_o_.func_238421_b_(ms, " 10 (+ 10%)", 33, 70, -11579212);
        this.field_230712_o_.func_238421_b_(ms, " damage to", 88, 70, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " the first entity hit.", 33, 79, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " for 2 seconds that", 33, 25, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 142, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " 2200 ticks", 33, 151, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " gains Slowness X.", 33, 115, -16777216);
        this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " for each attribute.", -110, 52, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " improved by leveling ", -110, 97, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Agility inside the", -110, 106, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " first 2 shots deals ", 33, 43, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " damage while", 77, 52, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " the last one deals", 33, 61, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " 5 (+10%)", 33, 52, -11579212);
        this.field_230712_o_.func_238421_b_(ms, " During the charging", 33, 97, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " while giving the ", 159, 25, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " Golem Speed II", 159, 34, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " for 15 seconds.", 159, 43, -16777216);

        // This is the final line of the left column at y 115, continuing the sentence started on
        // rows 97 and 106.
        this.field_230712_o_.func_238421_b_(ms, " Golem Tablet.", -110, 115, -16777216);
        this.field_230712_o_.func_238421_b_(ms, " duration the Golem", 33, 106, -16777216);


    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Turns off the flag that the init method turns on, so the setting does not outlive the
        // screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        // This runs whenever the screen is initialised, and the close method sets the flag back to
        // false.
        minecraft.field_195559_v.func_197967_a(true);
        // The button sits at the left tablet's x and at field_147009_r + 178. That is 7 pixels
        // below the tablet's bottom edge at +171.
        this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
            // The id is sent to the server and then handled locally with the same id and
            // coordinates, so both sides act on the press.
            CreracesMod.PACKET_HANDLER.sendToServer(new GolemInfoGUIGui.ButtonPressedMessage(0, x, y, z));
            GolemInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
        }));
        // This 9 by 20 button sits exactly on the top-left corner of the left tablet, at -119 and
        // -29. Its id is 1, and it follows the same send-then-handle path as the back button.
        this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r - 29, 9, 20, new StringTextComponent("i"), e -> {
            CreracesMod.PACKET_HANDLER.sendToServer(new GolemInfoGUIGui.ButtonPressedMessage(1, x, y, z));
            GolemInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
        }));
    }
}
