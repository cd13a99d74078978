/*
 * Client-side info screen with no panel image of its own: it lays three 151x200 stone-tablet
 * images side by side, reaching left of and above the panel origin, and prints fixed help text in
 * three columns over them. Construction, render order, Escape handling and the keyboard-repeat
 * toggle work the same way as in the item storage screen. Initialisation adds two buttons. Each
 * click sends a ButtonPressedMessage with the button's index and the stored position to the
 * server, then runs KitsuneInfoGUIGui.handleButtonAction locally with the same arguments.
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
public class KitsuneInfoGUIGuiWindow extends ContainerScreen<KitsuneInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = KitsuneInfoGUIGui.guistate;

	public KitsuneInfoGUIGuiWindow(KitsuneInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes only fix where the panel's left and top offsets fall. The tablets and text
		// are drawn well outside that 176x166 box, so changing either value moves everything on
		// screen.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The tablets sit at left offsets 132, 6 and -119 (steps of 126 and 125), each 151 wide,
		// so neighbours overlap by about 25 px. Because later blits cover earlier ones, the left
		// tablet of each overlapping pair is drawn on top. All three start at top offset -29 and,
		// at 200 px tall, end at +171.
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
		// Escape (GLFW 256) closes the screen and consumes the key before the parent can handle
		// it.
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

		// Positions are relative to the panel origin. Text columns start at x -110, 33 and 159,
		// headings sit at y -20, coloured names at -11, and body lines run from -2 downward in 9
		// px steps. The statements are not in reading order, so find a line by its coordinates
		// when editing.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		// An empty string produces no visible text; the next call draws at the same spot.
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Toggle:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Kitsune ", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a 25 sec cooldown.", 33, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " thier attacks.", 159, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 60 ticks", 159, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Kitsune ", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " shapeshifts into a", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Fox gaining Speed II", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 159, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "9 Tails", -65, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Fox Fire", 69, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Fox Form", 195, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " surrounds themselves", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and Weakness 255 for", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the duration. ", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Being agile means ", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " that enemies are  ", 159, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Kitsune starts out", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with 1 tail but can", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " gain more by spending", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " time in the world and", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " collecting Coins which", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " more likely to miss ", 159, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with Fox Fire and ", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " can later be used at", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a Kitsune Shrine to", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " gain the new tail.", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Kitsune has 4 hp", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and gains +2 hp with", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " gains the ability to", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " fly for as long as ", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " they have Mana.", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Mana drains at:", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " every additional tail.", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Kitsune also loses", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 1 tail with every death.", -110, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " If Mana reaches 0,", 33, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the ability goes on", 33, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " This ability changes", 33, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " into a dash when in", 33, 142, -16777216);
		// This one line uses a different colour from the surrounding black body text.
		this.field_230712_o_.func_238421_b_(ms, " 9 (- tails)", 33, 79, -39169);
		this.field_230712_o_.func_238421_b_(ms, " Fox Form.", 33, 151, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Repeat is enabled here and disabled on close. The buttons are placed using the panel's
		// left and top offsets, which the parent call has just set.
		minecraft.field_195559_v.func_197967_a(true);
		// Back button with index 0, placed at top offset +178, just below the tablets' bottom edge
		// at +171. The server message is sent before the local handler runs.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new KitsuneInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			KitsuneInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Narrow 9x20 button with index 1 at the top-left corner of the leftmost tablet. The index
		// is the only value that tells the two buttons apart in the message and in
		// handleButtonAction.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new KitsuneInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			KitsuneInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
