/*
 * Client-side control panel screen: a centred 100x100 background texture holding a 3x3 grid of
 * unlabelled checkboxes, with no foreground text. Each time widgets are set up it builds nine new
 * unticked checkboxes, registers each as a widget, and stores each in the shared guistate map of
 * RunicControlPanelGUIGui under the keys "checkbox:c0" to "checkbox:c8". Because of this, the map
 * entries always point at the checkboxes now on screen. Keyboard repeat is switched on at setup
 * and off on close, and Escape closes the screen through the player.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RunicControlPanelGUIGuiWindow extends ContainerScreen<RunicControlPanelGUIGui.GuiContainerMod> {
		private World world;
		private int x, y, z;
		private PlayerEntity entity;
	public RunicControlPanelGUIGuiWindow(RunicControlPanelGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
			this.world = container.world;
			this.x = container.x;
			this.y = container.y;
			this.z = container.z;
			this.entity = container.entity;
		  	// The 100x100 size sets the background's size and, through the parent's centring, the
		  	// guiLeft/guiTop corner that the checkbox grid is laid out from.
		  	this.field_146999_f = 100;
			this.field_147000_g = 100;
	}
	private final static HashMap guistate = RunicControlPanelGUIGui.guistate;
   	/**
   	 * Grid cells in row-major order: c0-c2 are the top row, c3-c5 the middle row and c6-c8 the
   	 * bottom row. All nine are replaced with new unticked instances every time widgets are set up.
   	 */
   	CheckboxButton c0;
   	CheckboxButton c1;
   	CheckboxButton c2;
   	CheckboxButton c3;
   	CheckboxButton c4;
   	CheckboxButton c5;
   	CheckboxButton c6;
   	CheckboxButton c7;
   	CheckboxButton c8;

	@Override
	public void func_230430_a_(MatrixStack ms,int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms,mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms,mouseX, mouseY);
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/runic_control_panel_gui.png");
	@Override
	protected void func_230450_a_(MatrixStack ms,float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the background in the window with integer division; for example, a width of 427
		// gives (427 - 100) / 2 = 163, the same corner the parent uses for guiLeft.
		int texX = (this.field_230708_k_ - this.field_146999_f) / 2;
		int texY = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Texture size equals the draw size, so the whole texture is drawn once at 1:1 scale.
		func_238463_a_(ms,texX, texY, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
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
	}
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Keeps key repeat on while open; the close hook turns it off again.
		minecraft.field_195559_v.func_197967_a(true);
 		// Columns at x 12, 39 and 66 and rows at y 14, 41 and 68 step by 27, giving 20x20 boxes
 		// with 7-pixel gaps; the last box ends at 86, inside the 100-pixel panel. Each box starts
 		// unticked.
 		this.c0 = new CheckboxButton(this.field_147003_i + 12, this.field_147009_r + 14, 20, 20, new StringTextComponent(""), false);
 		// A put replaces any earlier entry under the same key, so after setup runs again, for
 		// example on a window resize, the map refers to the new unticked box rather than the old
 		// one.
 		RunicControlPanelGUIGui.guistate.put("checkbox:c0", c0);
 		this.func_230480_a_(this.c0);
 		this.c1 = new CheckboxButton(this.field_147003_i + 39, this.field_147009_r + 14, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c1", c1);
 		this.func_230480_a_(this.c1);
 		this.c2 = new CheckboxButton(this.field_147003_i + 66, this.field_147009_r + 14, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c2", c2);
 		this.func_230480_a_(this.c2);
 		this.c3 = new CheckboxButton(this.field_147003_i + 12, this.field_147009_r + 41, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c3", c3);
 		this.func_230480_a_(this.c3);
 		this.c4 = new CheckboxButton(this.field_147003_i + 39, this.field_147009_r + 41, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c4", c4);
 		this.func_230480_a_(this.c4);
 		this.c5 = new CheckboxButton(this.field_147003_i + 66, this.field_147009_r + 41, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c5", c5);
 		this.func_230480_a_(this.c5);
 		this.c6 = new CheckboxButton(this.field_147003_i + 12, this.field_147009_r + 68, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c6", c6);
 		this.func_230480_a_(this.c6);
 		this.c7 = new CheckboxButton(this.field_147003_i + 39, this.field_147009_r + 68, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c7", c7);
 		this.func_230480_a_(this.c7);
 		this.c8 = new CheckboxButton(this.field_147003_i + 66, this.field_147009_r + 68, 20, 20, new StringTextComponent(""), false);
 		RunicControlPanelGUIGui.guistate.put("checkbox:c8", c8);
 		this.func_230480_a_(this.c8);
	}
}
