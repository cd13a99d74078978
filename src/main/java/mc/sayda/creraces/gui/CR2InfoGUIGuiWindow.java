/*
 * Client-side screen that lays three copies of one tablet image side by side and prints fixed text
 * on them: a passive on the left, a primary ability with a 420-tick cooldown in the middle, and a
 * secondary ability with a 400-tick cooldown on the right. It copies its world, block position and
 * player from the container it is built with. Its one button sends index 0 with that position to
 * the server and also runs CR2InfoGUIGui.handleButtonAction on the client.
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

@OnlyIn(value = Dist.CLIENT)
public class CR2InfoGUIGuiWindow extends ContainerScreen<CR2InfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container; the button passes these three values unchanged
	 * both in its message and in the local action call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at the same map object as CR2InfoGUIGui.guistate, not a copy, because only the
	 * reference is assigned when this class loads.
	 */
	private static final HashMap guistate = CR2InfoGUIGui.guistate;

	public CR2InfoGUIGuiWindow(CR2InfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super returns, so these 176 by 166 values replace whatever size the superclass
		// constructor left.
		this.field_146999_f = 176;
		this.field_147000_g = 166;

	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Calls run in painting order, each drawing over the last: func_230446_a_ first, then the
		// superclass pass, then func_230459_a_ on top with the mouse position.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so the images keep
		// their own colours and transparency; blending is switched off again at the end.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The region equals the 151 by 200 texture size, so each whole image is drawn; at x
		// offsets 132, 6 and -119 the tablets span 132..283, 6..157 and -119..32, overlapping
		// their neighbours by 25 and 26 pixels.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is GLFW's Escape: it closes the screen through the player and returns true
		// so the superclass handler never sees it; every other key falls through to super.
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
		this.field_230712_o_.func_238421_b_(ms, "Passive", (float) -65, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", (float) -110, (float) -2, -16777216);
		// Name lines get their own colours: 0xFF006600 green here, 0xFFCC0000 red for A1 Name and
		// 0xFF006699 blue for A2 Name.
		this.field_230712_o_.func_238421_b_(ms, "Passive Name", (float) -74, (float) -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", (float) -110, (float) -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " CR2 takes no falldamage", (float) -110, (float) 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " but has 8 hearts.", (float) -110, (float) 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) -110, (float) 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) -110, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) -110, (float) 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) -110, (float) 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", (float) 54, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "A1 Name", (float) 69, (float) -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", (float) 33, (float) -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " CR2 dashes forwards", (float) 33, (float) 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a few blocks.", (float) 33, (float) 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 33, (float) 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 33, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 33, (float) 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 33, (float) 52, -16777216);
		// The cooldown label sits at y 70 and its value one 9-pixel step lower at 79, leaving a
		// gap after the last body line at 52.
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) 33, (float) 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 420 ticks", (float) 33, (float) 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", (float) 176, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "A2 Name", (float) 195, (float) -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) 159, (float) -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " CR2 gains the", (float) 159, (float) 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " effect Regeneration", (float) 159, (float) 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for 10 seconds.", (float) 159, (float) 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 159, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 159, (float) 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -", (float) 159, (float) 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 400 ticks", (float) 159, (float) 79, -16777216);
		// Drawn after its value, but the two strings sit at different heights, so the order
		// changes nothing on screen.
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) 159, (float) 70, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set on the same field_195559_v object in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Placed at the left tablet's x offset -119 and at y +178, 7 pixels below the tablets'
		// bottom edge at -29 + 200 = 171.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// The press goes to the server as index 0 with the stored position and is also handled
			// on the client at once with the same arguments, so both sides run the action.
			CreracesMod.PACKET_HANDLER.sendToServer(new CR2InfoGUIGui.ButtonPressedMessage(0, x, y, z));
			CR2InfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
