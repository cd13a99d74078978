/*
 * Shows a three-panel information screen for the Dryad's passive and its A1/A2 abilities, on top
 * of a DryadInfoGUI2Gui.GuiContainerMod whose position and player are copied in the constructor.
 * func_230450_a_ paints three stone tablet images, and func_230451_b_ writes fixed text over them
 * at offsets from field_147003_i and field_147009_r. func_231158_b_ builds four buttons. Each
 * click sends a ButtonPressedMessage with the button's id and the stored x, y, z to the server,
 * then runs DryadInfoGUI2Gui.handleButtonAction on this side with the same values.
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
 * Marked for the client distribution only. Apart from the button behaviour, everything it displays
 * is hard-coded.
 */
@OnlyIn(Dist.CLIENT)
public class DryadInfoGUI2GuiWindow extends ContainerScreen<DryadInfoGUI2Gui.GuiContainerMod> {
	private World world;
	/**
	 * Set once from the container and sent unchanged in every button message, so the server gets
	 * the position the container was opened with; entity is the player passed to
	 * handleButtonAction.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as DryadInfoGUI2Gui.guistate, because only the reference is
	 * assigned.
	 */
	private static final HashMap guistate = DryadInfoGUI2Gui.guistate;

	public DryadInfoGUI2GuiWindow(DryadInfoGUI2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size fields become 176 and 166, yet the tablets drawn later reach from offset -119
		// to 132 + 151 = 283, well past that width on both sides.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ runs before the superclass so its output lies underneath, and
		// func_230459_a_ runs after so its output lies on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The tint is reset to opaque white so the texture keeps its own colours, and blending
		// stays on only for the three draws below.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is bound again before each draw. Each draw passes 151, 200 as both region
		// and image size from 0,0, so the whole image is used. The tablets at x -119, 6 and 132
		// overlap: -119 + 151 = 32 runs 26 past 6, and 6 + 151 = 157 runs 25 past 132.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the GLFW Escape key code. It closes the screen through the player and returns
		// true so the superclass never sees it; any other key falls through.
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
		// The cast binds only to the first operand, but the result is still a float, e.g. (float)
		// 16 - 81 = -65.0 and (float) 1 - 21 = -20.0. -16777216 is 0xFF000000 as a signed ARGB
		// int, opaque black.
		this.field_230712_o_.func_238421_b_(ms, "Passive", (float) 16 - 81, (float) 1 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", (float) 70 - 16, (float) 1 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", (float) 192 - 16, (float) 1 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", (float) 6 - 116, (float) -12 + 10, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", (float) 6 - 116, (float) -12 + 10, -16777216);
		// Body rows step by 9 in y but are not drawn in reading order: this row lands at 124, the
		// next at 115, the one after at 133. Only each call's own y fixes the layout.
		this.field_230712_o_.func_238421_b_(ms, " other things but that's", (float) 6 - 116, (float) -4 + 128, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " will also do several ", (float) 6 - 116, (float) -4 + 119, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " for you to find out.", (float) 6 - 116, (float) -4 + 137, -16777216);
		// -13421773 is 0xFF333333, a dark grey that sets the note apart from the black text.
		this.field_230712_o_.func_238421_b_(ms, " Note: Mana is often used", (float) 6 - 116, (float) -4 + 146, -13421773);
		// An x shift of 4 starts this row at -112, two left of the -110 column above.
		this.field_230712_o_.func_238421_b_(ms, " How does Mana work?", (float) 4 - 116, (float) -4 + 159, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) 49 - 16, (float) 19 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Dryad Roots all", (float) 49 - 16, (float) 28 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " nearby entities in a", (float) 49 - 16, (float) 37 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " cubic size of 6.", (float) 49 - 16, (float) 46 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) 49 - 16, (float) 64 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 480 ticks", (float) 49 - 16, (float) 73 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Dryad teleports", (float) 175 - 16, (float) 28 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) 175 - 16, (float) 19 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " all nearby Animals,", (float) 175 - 16, (float) 37 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Items and Players in", (float) 175 - 16, (float) 46 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " back to their Dryads", (float) 175 - 16, (float) 64 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Tree.", (float) 175 - 16, (float) 73 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a cubic size of 6", (float) 175 - 16, (float) 55 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) 175 - 16, (float) 91 - 21, -16777216);
		// Headings on row -11 use 0xFF006600, 0xFFCC0000 and 0xFF006699 (the three negative ints
		// as ARGB), giving each panel its own colour.
		this.field_230712_o_.func_238421_b_(ms, "Guardian of the Forest", (float) -94 - 5, (float) -10 - 1, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Entanglement", (float) 61 - 1, (float) -10 - 1, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Quick Escape", (float) 187 - 1, (float) -10 - 1, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " 2400 ticks", (float) 175 - 16, (float) 100 - 21, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Dryad spawns with ", (float) 6 - 116, (float) -12 + 19, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Right-clicking the core", (float) 6 - 116, (float) -12 + 118, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a Dryads Tree Sapling", (float) 6 - 116, (float) -12 + 28, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " that will grow into a ", (float) 6 - 116, (float) -12 + 37, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Dryads Tree. The Dryads", (float) 6 - 116, (float) -12 + 46, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Tree will work as their", (float) 6 - 116, (float) -12 + 55, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " which they can even use", (float) 6 - 116, (float) -12 + 73, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Wheat Seeds.", (float) 6 - 116, (float) -12 + 100, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " as a home if they right-", (float) 6 - 116, (float) -12 + 82, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " connection to the forest", (float) 6 - 116, (float) -12 + 64, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " click the core with some", (float) 6 - 116, (float) -12 + 91, -16777216);
		// -1 is 0xFFFFFFFF, opaque white, drawn at x -54, y 183.
		this.field_230712_o_.func_238421_b_(ms, "Hint: If you press X you toggle between A1/A2 & A3/A4", (float) -44 - 10, (float) -18 + 201, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false to the same call that func_231158_b_ passes true to, so the setting is
		// undone when this runs.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The superclass runs first, so field_147003_i and field_147009_r are current before the
		// buttons are placed from them.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// < Back is 55 by 20 at offset -119, 178. The ^ and i buttons share its x but are 9 wide,
		// at y 151 and -29. A1 / A2 sits at x 231, ending at 285.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// Every button both messages the server and calls handleButtonAction directly, so the
			// action runs on both sides. The ids are 0 for < Back, 1 for ^, 2 for i and 3 for A1 /
			// A2.
			CreracesMod.PACKET_HANDLER.sendToServer(new DryadInfoGUI2Gui.ButtonPressedMessage(0, x, y, z));
			DryadInfoGUI2Gui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 151, 9, 20, new StringTextComponent("^"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DryadInfoGUI2Gui.ButtonPressedMessage(1, x, y, z));
			DryadInfoGUI2Gui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DryadInfoGUI2Gui.ButtonPressedMessage(2, x, y, z));
			DryadInfoGUI2Gui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 231, this.field_147009_r + 178, 54, 20, new StringTextComponent("A1 / A2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DryadInfoGUI2Gui.ButtonPressedMessage(3, x, y, z));
			DryadInfoGUI2Gui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
