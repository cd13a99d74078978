/*
 * Client-side screen that describes the dwarf's three abilities on three stone tablets set side by
 * side. It takes the world, a block position and the player from its container. The background
 * pass draws the tablets, and the foreground pass places the description text one line at a time
 * at fixed coordinates. Two buttons, "< Back" and "i", send their index and the stored position to
 * the server and run the shared handler locally. Escape closes the screen through the player, and
 * key repeat stays on only while the screen is open.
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
public class DwarfInfoGUIGuiWindow extends ContainerScreen<DwarfInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = DwarfInfoGUIGui.guistate;

	/**
	 * The 176 by 166 frame only fixes where the origin is centred. The tablets extend from 119
	 * pixels left of that origin to 283 right of it (132 + 151), well beyond the frame.
	 */
	public DwarfInfoGUIGuiWindow(DwarfInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	 * Dims the world, lets ContainerScreen draw the layers and slots, then draws the hovered-slot
	 * tooltip on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * The tablets are drawn right to left, so each later one covers the edge of the one before it.
	 * The spans are 132..283, 6..157 and -119..32, so the middle tablet overlaps the right one by
	 * 25 pixels and the left tablet overlaps the middle one by 26.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is Escape in GLFW. Closing through the client player shuts the container too,
	 * and returning true stops the parent handler from seeing the key.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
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

	/**
	 * Text is placed by coordinates, not by source order. Body lines use x -110, 33 or 159 for the
	 * three tablets and step down 9 pixels per row. So "for all sorts of" at y 43 appears above
	 * "different creations." at y 52 even though it is written later. -16777216 is opaque black in
	 * ARGB.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Dwarf has a base", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " negating the effects: ", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Mining Fatigue and ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Levitation.", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Dashes a few blocks", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " forward and knocks", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " up all entities in it's", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " path and restores a", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " heart shield", 78, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 820 ticks", 33, 79, -16777216);
		// The ability titles sit on row -11, between the headings at -20 and the body text that
		// starts at -2, each in its own colour.
		this.field_230712_o_.func_238421_b_(ms, "Unstoppable Charge", 46, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Miners Verdict", -82, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Living Furnace", 183, -11, -16750951);
		// The coloured numbers are separate strings placed into gaps in the black lines of the
		// same row. For example, "1 (+ 1%)" at x -47 on row 16 follows " Defense of " at x -110,
		// and " ," at -11 comes after it.
		this.field_230712_o_.func_238421_b_(ms, "1 (+ 1%)", -47, 16, -3110134);
		this.field_230712_o_.func_238421_b_(ms, " 2 (+ 1%)", 33, 43, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " If the Dwarf is", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " sneaking while picking", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " up a smeltable item the ", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " item will instantly be", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " smelted and added to", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " their inventory.", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 100 ticks", -110, 151, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", -110, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " & Knockback 2 while", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " ,", -11, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Defense of ", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for 30 seconds.", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Dwarf opens a", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blueprint GUI where", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " they can create all", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " kinds of Blueprints", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " different creations.", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for all sorts of", 159, 43, -16777216);
	}

	/**
	 * Key repeat is turned off after the parent close so it does not carry over to the next
	 * screen.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The buttons are added after the parent init because they are placed from the origin it
	 * computes. "< Back" sits 7 pixels below the left tablet, whose bottom edge is at y 171 (-29 +
	 * 200). The 9-wide "i" button sits on that tablet's top-left corner.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20,new StringTextComponent("< Back"), e -> {
			// The index and the block position go to the server, and the local call repeats the
			// action on the client for the container's player.
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			DwarfInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20,new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			DwarfInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
