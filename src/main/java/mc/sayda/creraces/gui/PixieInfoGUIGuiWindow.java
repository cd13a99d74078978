/*
 * Client-only container screen that shows fixed descriptive text laid out over three copies of one
 * tablet texture, plus two buttons. The constructor copies the world, the position and the player
 * from the PixieInfoGUIGui.GuiContainerMod container. func_230450_a_ draws the three tablets and
 * func_230451_b_ writes every label on top of them at hard-coded coordinates. func_231158_b_ sets
 * the keyboard listener's func_197967_a flag to true and adds the buttons, and func_231164_f_ sets
 * it back to false. Each button press reports its id both to the server through
 * CreracesMod.PACKET_HANDLER and to PixieInfoGUIGui.handleButtonAction on the client.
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
public class PixieInfoGUIGuiWindow extends ContainerScreen<PixieInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * The constructor copies these once from the container, and x, y and z go unchanged into every
	 * ButtonPressedMessage this screen sends.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This holds the same map object as PixieInfoGUIGui.guistate, not a copy, so a change made
	 * through either name is seen through both.
	 */
	private static final HashMap guistate = PixieInfoGUIGui.guistate;

	public PixieInfoGUIGuiWindow(PixieInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The constructor fixes these two values at 176 and 166, and nothing else in this class
		// changes them afterwards.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: func_230446_a_ draws first, super draws over it, and func_230459_a_
		// runs last so its output sits on top of both.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The color is reset to full and blending is turned on before any texture is drawn, and
		// blending is turned off again after the last draw so later rendering does not inherit it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same texture is bound again before each draw even though it never changes. The three
		// draws differ only in x (field_147003_i -119, +6 and +132) and all share field_147009_r -
		// 29, so the tablets step right by 125 and then by 126.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is GLFW's code for the Escape key. It closes the screen through the client player's
		// func_71053_j, and returning true keeps super from also handling the key, while every
		// other key passes to super unchanged.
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
		// These coordinates are fixed numbers and do not use field_147003_i or field_147009_r. The
		// three headings at x -65, 54 and 176 sit over the three columns, whose body lines start
		// at x -110, 33 and 159 with rows 9 apart.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Can fly but if the", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with either rain or", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " water their wings will", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " sag and stop working", -110, 43, -16777216);
		// Placement depends only on y, not on the order of the calls. This line, at y 16, lands
		// between " Can fly but if the" at 7 and " with either rain or" at 25, so moving a line
		// means changing its y.
		this.field_230712_o_.func_238421_b_(ms, " Pixie gets in contact", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Pixie shoots a", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Dart that Blinds the", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " first entity hit for", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 520 ticks", 33, 61, -16777216);
		// The three titles share y -11, between the headings at -20 and the first body rows at -2,
		// and each title has its own color value.
		this.field_230712_o_.func_238421_b_(ms, "Pix", -56, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Blinding Dart", 59, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Toxic Surprise!", 181, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " 8 seconds.", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Pixie places a", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Toxic Surprise up to", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 159, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 680 ticks", 159, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 5 blocks away from ", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " where they are ", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " looking while turning", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisable for 5 sec.", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " until they are dried", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " off using paper.", -110, 61, -16777216);
		// This fragment shares row 61 with " 520 ticks", which starts at x 33, and it is placed at
		// x 78 to follow that text.
		this.field_230712_o_.func_238421_b_(ms, "  (- 10%)", 78, 61, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " Will break if placed", 159, 61, -10066330);
		this.field_230712_o_.func_238421_b_(ms, " in mid air.", 159, 70, -10066330);
		this.field_230712_o_.func_238421_b_(ms, " All of the Pixies direct", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " attacks applies Poison", -110, 88, -16777216);
		// Row 97 is built from three pieces placed by x: " for" at -110, " 60 (+ 60%)" at -90 and
		// " ticks." at -35. No widths are measured, so lengthening one piece can make it overlap
		// the next.
		this.field_230712_o_.func_238421_b_(ms, " ticks.", -35, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 60 (+ 60%)", -90, 97, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " for", -110, 97, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This undoes the func_197967_a(true) call made in func_231158_b_, after super has run.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// The flag is turned on here and off in func_231164_f_, so these two calls must stay
		// paired.
		minecraft.field_195559_v.func_197967_a(true);
		// Id 0 goes both into the server message and into the local handleButtonAction call, so
		// both sides must agree on what 0 means. "< Back" sits at field_147009_r + 178, well below
		// the tablets, which start at - 29.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PixieInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			PixieInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Id 1 is a narrow "i" button, 9 wide, placed at the same offset (-119, -29) as the
		// leftmost tablet's corner.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r - 29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PixieInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			PixieInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
