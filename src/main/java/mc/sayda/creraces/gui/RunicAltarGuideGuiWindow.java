/*
 * Client-side guide screen for the runic altar. It draws three stone-tablet panels side by side
 * with an altar picture in the middle one, writes the usage, setup and activation text across the
 * three panels, and adds one back button. The block position and player are copied from the
 * container when the screen is built, and the back button uses them both for a message to the
 * server and for running the same button action locally. Keyboard repeat is switched on when
 * widgets are set up and off when the screen closes, so those two hooks bracket the screen's life.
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
 * Marked client-only, so this screen class exists only on the client side and server code must not
 * refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class RunicAltarGuideGuiWindow extends ContainerScreen<RunicAltarGuideGui.GuiContainerMod> {
		private World world;
		/**
		 * Block position copied from the container; it is not used for drawing, only passed
		 * unchanged to the back button's message and action.
		 */
		private int x, y, z;
		private PlayerEntity entity;
	public RunicAltarGuideGuiWindow(RunicAltarGuideGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
			this.world = container.world;
			this.x = container.x;
			this.y = container.y;
			this.z = container.z;
			this.entity = container.entity;
		  	// Container size of 176x166: the parent centres guiLeft/guiTop from these values, and
		  	// every offset below is measured from that corner, even where the drawing goes well
		  	// outside this box.
		  	this.field_146999_f = 176;
			this.field_147000_g = 166;
	}
	private final static HashMap guistate = RunicAltarGuideGui.guistate;
	@Override
	public void func_230430_a_(MatrixStack ms,int mouseX, int mouseY, float partialTicks) {
		// Order matters: the dimmed background goes first, then the parent draws both layers and
		// the slots, and hovered tooltips go last so they sit on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms,mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms,mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms,float partialTicks, int gx, int gy) {
		// Resets the draw colour to opaque white so the textures are not tinted by whatever colour
		// was left set before.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each tablet is the whole 151x200 texture drawn 1:1. The three left edges at -119, 6 and
		// 132 put the right edges at 32, 157 and 283, so neighbouring tablets overlap by 26 and 25
		// pixels. All three span from 29 above guiTop to 171 below it.
		func_238463_a_(ms,this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		func_238463_a_(ms,this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		func_238463_a_(ms,this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/runic_altar_image.png"));
		// The 103x86 altar picture covers x 37..140 and y 41..127, which sits inside the middle
		// tablet (x 6..157) under the setup text.
		func_238463_a_(ms,this.field_147003_i + 37, this.field_147009_r + 41, 0, 0, 103, 86, 103, 86);
		RenderSystem.disableBlend();
	}
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key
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
	protected void func_230451_b_(MatrixStack ms,int mouseX, int mouseY) {
	    // Foreground text is drawn relative to guiLeft/guiTop, so the x values -110, 33 and 159
	    // place the three columns inside the left, middle and right tablets. Lines step down 9
	    // pixels each. The colour -16777216 is 0xFF000000, opaque black, in the ARGB form the font
	    // renderer takes.
	    this.field_230712_o_.func_238421_b_(ms, "The Runic Altar", -83, -20, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, "Usage:", -110, -2, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " The Runic Altar is used", -110, 7, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " to make different kind", -110, 16, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " of things like: Runes,", -110, 25, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " Weapons, Tools and other", -110, 34, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " things that are to big", -110, 43, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " or special for the", -110, 52, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " Crafting Table", -110, 61, -16777216);
	    // Setup column starts in the middle tablet at the same height as the title; its lines end
	    // at y 25, just above the altar picture at y 41.
	    this.field_230712_o_.func_238421_b_(ms, "Setup:", 33, -20, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " Put the Runic Altar", 33, -11, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " in the middle and ", 33, -2, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " then place 4 Runic ", 33, 7, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " Pillars surrounding", 33, 16, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " it as shown below:", 33, 25, -16777216);
	    // Activation column runs in the right tablet from y -20 down to y 142, so its last line
	    // sits at 151 below guiTop, still inside the tablet's bottom edge at 171.
	    this.field_230712_o_.func_238421_b_(ms, "Activation:", 159, -20, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " To Use the Runic Altar", 159, -11, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " you need to make sure", 159, -2, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, "", 159, 25, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " all the pillars are", 159, 7, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " filled with Lapis,", 159, 16, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " right-click the bottom", 159, 25, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " part of the pillar to", 159, 34, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " access the pillar GUI.", 159, 43, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " If the pillars are in", 159, 52, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " their correct spots", 159, 61, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " you should hear a bell", 159, 70, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " when right-clicking", 159, 79, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " the altar causing it", 159, 88, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " to light up showing", 159, 97, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " that it's activated", 159, 106, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " Follow the Recipes in", 159, 115, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " the Runes section in", 159, 124, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " start making stuff", 159, 142, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " this same book to", 159, 133, -16777216);
	    // These three lines sit in the middle column below the altar picture, at y 133 to 151.
	    // They appear on screen by their y values, not in the order of the calls.
	    this.field_230712_o_.func_238421_b_(ms, " it's right-clicked", 33, 151, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " the Runic Altar will ", 33, 133, -16777216);
	    this.field_230712_o_.func_238421_b_(ms, " only activate once", 33, 142, -16777216);
	}
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns keyboard repeat back off, undoing the switch made when widgets were set up;
		// without it, key repeat would stay on after this screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Keeps held keys repeating while this screen is open; this is paired with the switch-off
		// in the close hook.
		minecraft.field_195559_v.func_197967_a(true);
		// Back button, 55x20, aligned with the left tablet's edge at -119 and placed at
		// guiTop+178, 7 pixels below the tablets' bottom edge at 171.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// Button id 0 and the stored position go to the server first; then the same action
			// runs on the client with the stored player, so both sides handle the press.
			CreracesMod.PACKET_HANDLER.sendToServer(new RunicAltarGuideGui.ButtonPressedMessage(0, x, y, z));
			RunicAltarGuideGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
