/*
 * Client-side container screen for RecipeBookGUIGui that draws a tablet image with a title image
 * over it and offers five wide buttons. Each button forwards its own id and the stored block
 * position to the server and then to the local handler. The constructor copies position and player
 * from the container, the setup method adds the buttons, and the foreground layer draws nothing.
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
public class RecipeBookGUIGuiWindow extends ContainerScreen<RecipeBookGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same map object as RecipeBookGUIGui.guistate, not a copy.
	 */
	private static final HashMap guistate = RecipeBookGUIGui.guistate;

	public RecipeBookGUIGuiWindow(RecipeBookGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// Call order sets layering: later calls paint over earlier ones.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White tint and standard blending let see-through pixels of the images show what lies
		// beneath; blending is turned off again at the end.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The tablet is drawn unscaled at 151 by 200, 15 right of and 20 above the corner. The
		// title image below sits 4 right and 6 down from the tablet's corner (19 - 15, -14 - -20).
		this.func_238463_a_(ms, field_147003_i + 15, field_147009_r - 20, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/recipe_text.png"));
		this.func_238463_a_(ms, field_147003_i + 19, field_147009_r - 14, 0, 0, 143, 42, 143, 42);
		RenderSystem.disableBlend();
	}
	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			// Returning true keeps the key from reaching the inherited handler.
			return true;
		}
		return super.func_231046_a_(key, scanCode, modifiers);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) made in the setup method; the two calls must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// All five buttons share x 24 and width 135 and are stacked 27 apart. Their ids do not
		// follow screen order: from the top they are 3 (Runic Altar, y 34), 4 (61), 2 (88), 1
		// (115) and 0 (142). Only id 3 has a real label; the rest show "-".
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 142, 135, 20, new StringTextComponent("-"), e -> {
			// The server is told first, then the same id is handled locally.
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIGui.ButtonPressedMessage(0, x, y, z));
			RecipeBookGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 115, 135, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIGui.ButtonPressedMessage(1, x, y, z));
			RecipeBookGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 88, 135, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIGui.ButtonPressedMessage(2, x, y, z));
			RecipeBookGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 34, 135, 20, new StringTextComponent("Runic Altar"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIGui.ButtonPressedMessage(3, x, y, z));
			RecipeBookGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 61, 135, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RecipeBookGUIGui.ButtonPressedMessage(4, x, y, z));
			RecipeBookGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
	}
}
