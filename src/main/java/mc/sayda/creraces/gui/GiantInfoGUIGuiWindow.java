/*
 * Client-only screen for GiantInfoGUIGui's container. It shows three stone-tablet panels side by
 * side with fixed description text in three columns, plus two buttons. As in
 * GhoulSummonGUIGuiWindow, the constructor copies the world, coordinates and player from the
 * container for the button callbacks. Both buttons (ids 0 and 1) are unconditional, and each click
 * sends a ButtonPressedMessage to the server and then runs GiantInfoGUIGui.handleButtonAction
 * locally with the same id and coordinates. All text is placed by absolute position only, so the
 * layout holds only while every x and y value matches its column and row.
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
public class GiantInfoGUIGuiWindow extends ContainerScreen<GiantInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same map object as GiantInfoGUIGui.guistate, shared rather than copied.
	 */
	private static final HashMap guistate = GiantInfoGUIGui.guistate;

	public GiantInfoGUIGuiWindow(GiantInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// Copied once at construction, and the button callbacks in func_231158_b_ use these
		// copies.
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
		// Same three-step order as the other window: func_230446_a_, super, then func_230459_a_.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same texture is bound again before each of the three draws. The panels start at x
		// +132, +6 and -119, which are 126 and 125 apart, so each 151-wide panel overlaps its
		// neighbour by 25 or 26 pixels (for example -119 + 151 = 32, which runs 26 past 6).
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
		// Key code 256 is consumed here with true, and every other key goes to the superclass.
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

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Headings at y -20 sit over the three panels. Body text uses x -110, 33 and 159 for the
		// left, middle and right columns, so each line's column and row come only from its
		// coordinates, and the lines below are drawn out of reading order.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Giant gains", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a 4 heart shield on", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " respawn and is immune", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Knocks all nearby", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entities up into the", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " air 4 times dealing", 159, 25, -16777216);
		// In the middle column the cooldown label is at y 70 and its value " 1200 ticks" at 79. In
		// the right column the label is at 79 and " 880 ticks" at 88, one row lower.
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " to Levitation.", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 880 ticks", 159, 88, -16777216);
		// The three titles at y -11 each use their own colour value, unlike the -16777216 shared
		// by the body text.
		this.field_230712_o_.func_238421_b_(ms, "Titan", -61, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Unstoppable Force", 49, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Tectonic Smash", 183, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " scale 1 block heights ", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " without needing to jump", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while also taking less", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " fall-damage.", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Giant gains Speed", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while regaining their", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " leaves in its path ", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 159, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 1200 ticks", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for 20 seconds.", 33, 52, -16777216);
		// The two figures use colour -3355444 and share the row at y 34 with " and" between them,
		// at x 159, 204 and 229. Lengthening either string can make it run into the next one.
		this.field_230712_o_.func_238421_b_(ms, " 2 (+ 6%)", 159, 34, -3355444);
		this.field_230712_o_.func_238421_b_(ms, " and", 204, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "4 (+ 8%)", 229, 34, -3355444);
		this.field_230712_o_.func_238421_b_(ms, " on the last smash", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", 159, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Every hit the Giant", 159, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " recives generates 5", 159, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Grit up to 100.", 159, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while consuming all", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " stored Grit.", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " passive shield while ", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " also breaking all", 33, 34, -16777216);
		// Starts the left column's second paragraph at y 52. The left column runs -2 to 34 and
		// then 52 to 88, leaving row 43 empty.
		this.field_230712_o_.func_238421_b_(ms, " The Giant can easily", -110, 52, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Sets back to false the flag that func_231158_b_ sets to true, after the superclass call.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set to true only after super runs, and cleared in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Back (id 0) is aligned with the leftmost panel's x of -119 and sits on the row at +178,
		// below the panels.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GiantInfoGUIGui.ButtonPressedMessage(0, x, y, z)); GiantInfoGUIGui.handleButtonAction(entity, 0, x, y, z);

		}));
		// The 9-wide "i" button (id 1) shares its top-left corner, -119 and -29, with the leftmost
		// tablet drawn in func_230450_a_.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r - 29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new GiantInfoGUIGui.ButtonPressedMessage(1, x, y, z)); GiantInfoGUIGui.handleButtonAction(entity, 1, x, y, z);

		}));
	}
}
