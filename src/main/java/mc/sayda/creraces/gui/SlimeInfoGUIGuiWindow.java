/*
 * Client-side container screen that shows three text panels, titled "Passive", "Primary Ability"
 * and "Secondary Ability", over three copies of a stone-tablet texture, with two buttons. The
 * constructor copies the world, block coordinates and player from the container. func_230450_a_
 * blits the tablets and func_230451_b_ places the text. func_231158_b_ adds the buttons. Each
 * click both sends a ButtonPressedMessage to the server and runs
 * SlimeInfoGUIGui.handleButtonAction locally, and the two are told apart only by their integer id,
 * 0 or 1.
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
 * Marked for the client distribution only, so server-side code must not reference this class.
 */
@OnlyIn(Dist.CLIENT)
public class SlimeInfoGUIGuiWindow extends ContainerScreen<SlimeInfoGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container once in the constructor and captured later by the button lambdas;
	 * x, y and z travel in every ButtonPressedMessage.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same static map object as SlimeInfoGUIGui.guistate, not a copy of it.
	 */
	private final static HashMap guistate = SlimeInfoGUIGui.guistate;

	public SlimeInfoGUIGuiWindow(SlimeInfoGUIGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are fixed values, but the panels are laid out as offsets from field_147003_i and
		// field_147009_r and reach well past them: horizontally from -119 to 283 (132 + 151).
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The call order is fixed: func_230446_a_ runs before the superclass call and
		// func_230459_a_ after it, so each call's output is layered over what came earlier.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Reading order comes from each string's own x and y, not from the call order. The lines
		// form three columns at x -110, 33 and 159, which are 9, 27 and 27 px inside the tablet
		// offsets -119, 6 and 132. Rows are 9 px apart, for example 7, 16, 25 in the left column.
		this.field_230712_o_.func_238421_b_(ms, "Passive", (float) (-65), (float) (-20), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", (float) (54), (float) (-20), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", (float) (176), (float) (-20), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", (float) (-110), (float) (-2), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", (float) (-110), (float) (-2), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Slime gains HP", (float) (-110), (float) (7), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " depending on it's size.", (float) (-110), (float) (16), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Slime can shrink", (float) (-110), (float) (43), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " drop a slimeball of", (float) (-110), (float) (70), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " themselves and shrink", (float) (-110), (float) (79), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " by 0.1 every time, if", (float) (-110), (float) (88), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a slimeball it will be", (float) (-110), (float) (106), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " added to that Slimes ", (float) (-110), (float) (115), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) (33), (float) (-2), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Slows all nearby", (float) (159), (float) (7), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entities for 5 sec.", (float) (159), (float) (16), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", (float) (33), (float) (61), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) (159), (float) (-2), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the Slime right-clicks", (float) (-110), (float) (97), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 660 ticks", (float) (159), (float) (43), -16777216);
		// The three names each use a colour value different from the body text. They sit at y -11,
		// between the header row at -20 and the body, which starts at -2.
		this.field_230712_o_.func_238421_b_(ms, "Goo Being", (float) (-70), (float) (-11), -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Slime Time", (float) (62), (float) (-11), -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Slime Fest", (float) (193), (float) (-11), -16750951);
		this.field_230712_o_.func_238421_b_(ms, " total mass. They also", (float) (-110), (float) (124), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (ex 10 hp = 1.0 size)", (float) (-110), (float) (25), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " into the air with the", (float) (33), (float) (16), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Slime leaps into", (float) (33), (float) (7), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and then forwards a ", (float) (33), (float) (34), -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) (159), (float) (34), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 720 ticks", (float) (33), (float) (70), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " few blocks as well.", (float) (33), (float) (43), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " using a Bucket which", (float) (-110), (float) (52), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " causes the Slime to", (float) (-110), (float) (61), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " take no fall-damage.", (float) (-110), (float) (133), -16777216);
		this.field_230712_o_.func_238421_b_(ms, " power of", (float) (33), (float) (25), -16777216);
		// Drawn at x 87 on the same row (y 25) as " power of" at x 33, so the figure continues
		// that line in its own colour.
		this.field_230712_o_.func_238421_b_(ms, "1 (+ 0.5%)", (float) (87), (float) (25), -3110134);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to all ones and blending is turned on for the three blits, then
		// turned off at the end so later drawing does not inherit blend mode.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The same texture is bound before each blit. The three 151 by 200 tablets sit at x
		// offsets 132, 6 and -119, which are 126 and 125 apart, so neighbouring tablets overlap by
		// 25 and 26 px.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls func_71053_j on the player and returns true, so
		// the superclass handler never sees it. All other keys fall through.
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
	public void func_231164_f_() {
		// Pairs with the true set in func_231158_b_, putting the field_195559_v flag back to false
		// after the superclass call.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are added every time this method runs. The Back button's y of +178 puts it 7 px
		// below the tablets, which start at -29 and end at 171 given their 200 px height.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("< Back"), e -> {
					// Sends id 0 to the server and also runs the same handler locally, so both
					// sides act on the press, using the coordinates copied from the container.
					CreracesMod.PACKET_HANDLER.sendToServer(new SlimeInfoGUIGui.ButtonPressedMessage(0, x, y, z));
					SlimeInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
		// Id 1 is a 9 px wide button placed exactly at the left tablet's top-left corner (-119,
		// -29).
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20,
				new StringTextComponent("i"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new SlimeInfoGUIGui.ButtonPressedMessage(1, x, y, z));
					SlimeInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
				}));
	}
}
