/*
 * A client-only container screen that paints a fixed layout of images and text and offers one
 * button. The constructor copies the world, block position and player from the container. The
 * button callback later reuses that position and player. Each frame, the image layer binds
 * textures one at a time and draws them at offsets from field_147003_i and field_147009_r, and
 * then the text layer writes lines at fixed positions. func_231158_b_ creates the button and
 * switches a setting on, which func_231164_f_ switches off again.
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
public class Test2GUIGuiWindow extends ContainerScreen<Test2GUIGui.GuiContainerMod> {
	private World world;
	/**
	 * These are copied once at construction and never changed here. The button callback sends them
	 * in its message and passes them to Test2GUIGui.handleButtonAction.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This holds the same map object as Test2GUIGui.guistate, because a field assignment copies
	 * only the reference, so every instance of this screen shares its entries.
	 */
	private static final HashMap guistate = Test2GUIGui.guistate;

	public Test2GUIGuiWindow(Test2GUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The screen size is set to 176 by 166, but several images below reach well past it, for
		// example a 276-wide image drawn from -119.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// These three calls run in this order every frame. Whatever func_230459_a_ produces comes
		// after the superclass output, so it is not covered by it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is bound again before each draw, and each draw uses the texture bound last,
		// so a bind must stay directly before its draw.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/golem_gui.png"));
		// Each draw uses source corner 0,0 and gives the image size as both region and texture
		// size, so the whole image is drawn once. With field_147003_i = 100 and field_147009_r =
		// 50, this copy spans x 115 to 390 and y 21 to 186.
		this.func_238463_a_(ms, this.field_147003_i + 15, this.field_147009_r - 29, 0, 0, 276, 166, 276, 166);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/golem_gui.png"));
		this.func_238463_a_(ms, this.field_147003_i + 15, this.field_147009_r + 34, 0, 0, 276, 166, 276, 166);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/golem_gui.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 276, 166, 276, 166);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/golem_gui.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r + 34, 0, 0, 276, 166, 276, 166);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/beastmen_splash.png"));
		// Later draws cover earlier ones, so the splash and title sit on top of the four
		// background copies.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + 16, 0, 0, 200, 180, 200, 180);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/beastmen_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + 15, this.field_147009_r - 20, 0, 0, 141, 37, 141, 37);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_big.png"));
		this.func_238463_a_(ms, this.field_147003_i - 110, this.field_147009_r + 16, 0, 0, 26, 26, 26, 26);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_big.png"));
		this.func_238463_a_(ms, this.field_147003_i - 110, this.field_147009_r + 115, 0, 0, 26, 26, 26, 26);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/black_stone_bricks.png"));
		// The 16-pixel square is centred in the 26-pixel frame drawn above: -110 + 5 = -105 and 16
		// + 5 = 21, which leaves 5 pixels on each side.
		this.func_238463_a_(ms, this.field_147003_i - 105, this.field_147009_r + 21, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/black_stone_bricks.png"));
		this.func_238463_a_(ms, this.field_147003_i - 105, this.field_147009_r + 120, 0, 0, 16, 16, 16, 16);
		// This ends the blending that was enabled at the start of the method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here: func_71053_j is called on the client player, and
		// returning true keeps the superclass from handling it. Every other key falls through to
		// super.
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
		// Positions are relative to the screen corner, so negative x values put lines left of it,
		// and -16777216 is 0xFF000000, which is full alpha with zero colour. Two identical blocks
		// are written 99 apart in y, from 16 to 70 and from 115 to 169, beside the frames drawn at
		// +16 and +115.
		this.field_230712_o_.func_238421_b_(ms, " Lorem ipsum dolor", -83, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " sit amet, consectetur", -83, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " adipiscing elit, sed ", -83, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " eiusmod tempor incididunt", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " ut labore et dolore magna", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " aliqua. Ut enim ad minim", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Lorem ipsum dolor", -83, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " sit amet, consectetur", -83, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " adipiscing elit, sed ", -83, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " eiusmod tempor incididunt", -110, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " ut labore et dolore magna", -110, 151, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " aliqua. Ut enim ad minim", -110, 160, -16777216);
		// The last line of each block is written out of order, but its y of 70 or 169 still puts
		// it below the other lines of that block.
		this.field_230712_o_.func_238421_b_(ms, " veniam, quis nostrud ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " veniam, quis nostrud ", -110, 169, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This undoes the func_197967_a(true) from func_231158_b_, so the two calls must stay
		// paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Button id 0 and this screen's x, y, z go to the server in a ButtonPressedMessage and are
		// also passed to handleButtonAction on this side.
		this.func_230480_a_(new Button(this.field_147003_i - 110, this.field_147009_r - 20, 56, 20, new StringTextComponent("< Back"),
				e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new Test2GUIGui.ButtonPressedMessage(0, x, y, z));
					Test2GUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
	}
}
