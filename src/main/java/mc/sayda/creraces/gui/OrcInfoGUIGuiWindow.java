/*
 * Draws a client-side Orc ability reference screen: three stone-tablet panels side by side around
 * the container box, with passive, primary and secondary ability text drawn over them, plus three
 * small navigation buttons. The constructor copies the world, coordinates and player from the
 * container. Each frame the background hook paints the tablets and the foreground hook paints the
 * text, both placed relative to the GUI origin. Init adds buttons whose clicks go to the server as
 * a ButtonPressedMessage and also to OrcInfoGUIGui.handleButtonAction on the client. Key repeat is
 * turned on in init and off again when the screen closes.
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
public class OrcInfoGUIGuiWindow extends ContainerScreen<OrcInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once from the container in the constructor; the coordinates are only passed on inside
	 * button messages and the local handler call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = OrcInfoGUIGui.guistate;

	public OrcInfoGUIGuiWindow(OrcInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the container box to 176 by 166. The base init centers the GUI origin from these
		// sizes, and every offset in this class is measured from that origin, including the
		// negative ones that reach left of the box.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the world is dimmed first, then the base render draws the layers and
		// buttons, then hover tooltips go on top. Moving the dimming later would paint it over the
		// content.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float f, int gx, int gy) {
		// Resets the tint to opaque white so the texture keeps its own colors, and turns on
		// standard alpha blending for the image's transparent parts.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each blit copies the whole 151 by 200 texture at 1:1; its arguments are x, y, u, v,
		// width, height, texture width and texture height. The panels start at origin x +132, +6
		// and -119, so neighbours overlap: -119 + 151 = 32 runs 26 pixels past the middle panel's
		// left edge at 6. Because later blits paint over earlier ones, the right-to-middle-to-left
		// call order leaves the left panel on top.
		this.func_238463_a_(ms, this.field_147003_i 	+ 132, this.field_147009_r -29 , 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i	+ 6, this.field_147009_r -29 , 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119 , this.field_147009_r - 29 , 0, 0, 151, 200, 151, 200);
		// Blending is switched back off so rendering after this layer isn't blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the GLFW escape key code. It closes the screen through the client player, and
		// returning true keeps the base handler from also acting on the key.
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
		// Coordinates here are relative to the GUI origin, because the base render translates the
		// matrix there before calling this layer. Text forms three columns matching the panels: x
		// -110 for the passive, 33 for the primary and 159 for the secondary, with rows 9 pixels
		// apart. The calls are not in reading order, so find a line by its coordinates. Colors are
		// packed ARGB ints; -16777216 is 0xFF000000, opaque black.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Orc's basic attacks", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " deals ", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Orc consumes", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " all its rage healing ", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " hp", 231, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 520 ticks", 159, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Battle Fury", -74, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Orckish Rage", 60, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Rageful Sustain", 181, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " Orc's current Rage", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for ", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " scaling with the", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Orc becomes", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " enraged, gaining ", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 159, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 1800 ticks", 33, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " immortality and", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while healing", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "(8%)", 103, 43, -14839719);
		this.field_230712_o_.func_238421_b_(ms, " of the users", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " max-health back.", 33, 61, -16777216);
		// A colored value is spliced into a sentence by position. On row 16, " deals " starts at
		// -110, this value at -80 and "damage" at -29. Lengthening one piece means shifting the x
		// of the pieces after it.
		this.field_230712_o_.func_238421_b_(ms, " 1 (+ 5%)", -80, 16, -3268575);
		this.field_230712_o_.func_238421_b_(ms, "damage", -29, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " scaling with the Orc's ", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " current Rage level.", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "1 (+ 10%)", 184, 25, -3268575);
		this.field_230712_o_.func_238421_b_(ms, " level.", 159, 52, -16777216);
		// At row 155, x -107, this heading sits just right of the "^" button, which init places at
		// x -119 to -110 and y 151 to 171.
		this.field_230712_o_.func_238421_b_(ms, "How does Rage work?", -107, 155, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Speed I for 5 sec", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Orc becomes more", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " careless with increased", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " rage taking", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 1 (- 0.2%)", -47, 70, -3268575);
		this.field_230712_o_.func_238421_b_(ms, " more damage every hit. ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (0.8 = 20% more damage)", -110, 88, -13421773);
	}

	@Override
	public void func_231164_f_() {
		// The base close runs first, then key repeat, enabled in init, is disabled so it doesn't
		// carry over past this screen.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// Runs when the screen opens and again on resize. The base call recomputes the origin and
		// resets the widget list, so the buttons must be added after it and are not duplicated.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Each button sends its id to the server and also runs the same handler locally with the
		// same id and coordinates. The id is all that tells the three buttons apart, so 0, 1 and 2
		// must stay paired with their labels in both calls. Back sits at y 178, below the left
		// panel, whose bottom is at -29 + 200 = 171.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("< Back"), e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new OrcInfoGUIGui.ButtonPressedMessage(0, this.x, this.y, this.z));
					OrcInfoGUIGui.handleButtonAction(entity, 0, this.x, this.y, this.z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 151, 9, 20,
				new StringTextComponent("^"), e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new OrcInfoGUIGui.ButtonPressedMessage(1, this.x, this.y, this.z));
					OrcInfoGUIGui.handleButtonAction(entity, 1, this.x, this.y, this.z);
				}));
		// The "i" button at -119, -29 sits on the left panel's top-left corner.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20,
				new StringTextComponent("i"), e -> {
					CreracesMod.PACKET_HANDLER
							.sendToServer(new OrcInfoGUIGui.ButtonPressedMessage(2, this.x, this.y, this.z));
					OrcInfoGUIGui.handleButtonAction(entity, 2, this.x, this.y, this.z);
				}));
	}
}
