/*
 * Shows a three-panel, read-only info screen. The background override draws the same stone tablet
 * image three times side by side. The label override writes a heading and a wrapped description
 * onto each panel, and the setup override adds two buttons. Each button click sends a
 * ButtonPressedMessage with the button's id and block position to the server, then runs
 * BeastmenInfoGUIGui.handleButtonAction with the same arguments on this side. The constructor
 * copies the world, the position and the player from the container so the button lambdas can reuse
 * them.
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
public class BeastmenInfoGUIGuiWindow extends ContainerScreen<BeastmenInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	private final static HashMap guistate = BeastmenInfoGUIGui.guistate;

	/**
	 * Copies the container's world, x, y, z and player into fields that the button lambdas
	 * capture. field_146999_f and field_147000_g get the fixed values 176 and 166, whatever the
	 * tablet art's 151 by 200 size.
	 */
	public BeastmenInfoGUIGuiWindow(BeastmenInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * Call order sets the layering: whatever func_230446_a_ draws lies under super's output, and
	 * func_230459_a_ draws last, on top of both.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to 1,1,1,1 and default blending is enabled before the tablet draws,
		// so earlier tint state does not carry into them; blending is switched off again after the
		// last draw.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each draw copies the full 151 by 200 region from (0,0) of a texture declared as 151 by
		// 200, so the image is not scaled. The x offsets -119, 6 and 132 give panels spanning
		// -119..32, 6..157 and 132..283, which overlap by 26 and 25 pixels.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is handled here by calling func_71053_j on the client player and returning
		// true, so super never receives that key; every other key falls through to super.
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
		// The column x values -110, 33 and 159 sit 9, 27 and 27 pixels right of the tablet offsets
		// -119, 6 and 132, giving one column per tablet. Lines step by 9 in y from -2, and the
		// statements are not in top-to-bottom order, so find a line by its y value when editing
		// the wording.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " During the Night the ", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " size but with permanent", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Beastmen turns", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisible while", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " gaining Speed II for", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 15 sec If an entity", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " is hit during this", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " period the effect", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " cancels early and", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " extra damage scaling", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " to the target", 33, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 380 ticks", 33, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " If an entity is killed", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " by the Beastmen the", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Beastmen gains 1", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with each stack.", 159, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The A1's extra ", 159, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " damage also scales", 159, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " All stacks are reset", 159, 61, -16777216);
		// The three ability names at y -11 use their own colour values instead of the shared body
		// colour. They sit between the headings at -20 and the body text starting at -2.
		this.field_230712_o_.func_238421_b_(ms, "Apex Predator", -80, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Wild Hunt", 68, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Soul Gatherer", 186, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " stack, 2 if the ", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entity is bleeding.", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " if the Beastmen dies.", 159, 70, -16777216);
		// This fragment is drawn at x 72 on the same y of 70 as " applies" at x 33, in a different
		// colour, so it continues that row rather than starting a new one.
		this.field_230712_o_.func_238421_b_(ms, " 1 (+ 10%)", 72, 70, -13434880);
		this.field_230712_o_.func_238421_b_(ms, " with the current", 33, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " amount of stacks which", 33, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " also applies bleeding", 33, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " applies", 33, 70, -16777216);
		// Rows 16 and 34 of the first column are written here, after rows 7 and 25, so the column
		// still reads in y order on screen.
		this.field_230712_o_.func_238421_b_(ms, " Beastmen gains +0.2", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 0 saturation.", -110, 34, -16777216);
		// The third column's second "Active:" block starts at y 124, below the last passive row at
		// 106.
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Shows how many ", 159, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " stacks the Beastmen ", 159, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " currently has.", 159, 151, -16777216);
	}

	@Override
	public void func_231164_f_() {
		// After super, this passes false to field_195559_v.func_197967_a, undoing the true passed
		// in the setup override below; the two calls form a pair.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Super runs first, then this passes true to the same call that the closing override sets
		// back to false.
		minecraft.field_195559_v.func_197967_a(true);
		// The "< Back" button at offset (-119, 178), 55 by 20, sits just below the left tablet,
		// whose draw spans y -29 to 171. Id 0 is sent to the server first, then handled locally
		// with the same id and position.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BeastmenInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			BeastmenInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// The 9-wide "i" button at (-119, -29) overlaps the top-left corner of the left tablet. It
		// uses id 1 with the same send-then-handle order.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new BeastmenInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			BeastmenInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
