/*
 * Shows a reference screen for the Elementalist's passive and two abilities, laid across three
 * stone-tablet images that reach far beyond both sides of the 176×166 container panel. The
 * constructor copies the block position and player from the container, and init adds two buttons.
 * Each press is sent to the server as a ButtonPressedMessage and also run locally through
 * ElementalistInfoGUIGui.handleButtonAction with the same id. Each frame the background layer
 * draws the tablets and the foreground layer writes fixed text over them. Key repeat is switched
 * on in init and off again on close.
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
public class ElementalistInfoGUIGuiWindow extends ContainerScreen<ElementalistInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = ElementalistInfoGUIGui.guistate;

	/**
	 * Panel size must be set before init, because the container screen centres the panel from it.
	 * On a 480-pixel-wide window the left edge becomes (480 - 176) / 2 = 152, and every offset
	 * below is measured from that edge.
	 */
	public ElementalistInfoGUIGuiWindow(ElementalistInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	 * The dimmed backdrop must come first so it does not cover the panel; slot tooltips come last
	 * so they sit on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		 this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		// Colour is reset to opaque white so the texture is drawn untinted, and blending lets
		// transparent pixels show through.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each blit draws the whole 151×200 texture at 1:1, 29 px above the panel top. Copies at x
		// 132, 6 and -119 span 132..283, 6..157 and -119..32, so neighbouring tablets overlap by
		// about 25 px.
		this.func_238463_a_(ms, field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is GLFW's Escape, which closes the screen through the client player. Returning
	 * true keeps the superclass from also handling the key.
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
	 * Coordinates are relative to the panel's top-left corner, so negative x lands on the left
	 * tablet. The text columns start at -110, 33 and 159, which is 9, 27 and 27 px inside the
	 * three tablets, and rows step by 9 px. Colour -16777216 is 0xFF000000, opaque black, and
	 * -13421773 is 0xFF333333, dark grey, used for the detail lines.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms,"Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Secondary Ability", 176, -20, -16777216);

		this.field_230712_o_.func_238421_b_(ms,"", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms," The Elementalist gain", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms," different effects/health", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms," depending on what Element", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms," is currently active.", -110, 34, -16777216);

		this.field_230712_o_.func_238421_b_(ms,"Fire Element: 8 / 1.1", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain Fire Resistance I", -110, 88, -13421773);

		this.field_230712_o_.func_238421_b_(ms,"Water Element: 4 / 1.0", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain Regeneration I", -110, 106, -13421773);
		this.field_230712_o_.func_238421_b_(ms," and Conduit Power I", -110, 115, -13421773);
		
		this.field_230712_o_.func_238421_b_(ms,"Earth Element: 10 / 1.2", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain +0.2 Defence", -110, 133, -13421773);

		this.field_230712_o_.func_238421_b_(ms,"Air Element: 6 / 0.9", -110, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain Speed I", -110, 151, -13421773);
		
		this.field_230712_o_.func_238421_b_(ms,"Active:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms," The Elementalist ", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms," unleashes the current", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms," active element and", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms," gains different", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms," powers from it.", 33, 43, -16777216);
		
		this.field_230712_o_.func_238421_b_(ms,"Fire Element: toggle", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Creates a ring of", 33, 70, -13421773);
		this.field_230712_o_.func_238421_b_(ms," fire around the user", 33, 79, -13421773);
		
		this.field_230712_o_.func_238421_b_(ms,"Water Element: 11 sec", 33, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain Dolphin's Grace", 33, 97, -13421773);
		this.field_230712_o_.func_238421_b_(ms," for 6 seconds", 33, 106, -13421773);
		
		this.field_230712_o_.func_238421_b_(ms,"Earth Element: 13 sec", 33, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gain Resistance I", 33, 124, -13421773);
		this.field_230712_o_.func_238421_b_(ms," for 10 seconds", 33, 133, -13421773);
		
		this.field_230712_o_.func_238421_b_(ms,"Air Element: 13 sec", 33, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Dashes forward a bit", 33, 151, -13421773);


		this.field_230712_o_.func_238421_b_(ms,"Active:", 159, -2, -16777216);
		// These titles sit at y -11, under the headings at -20, in 0xFF006600, 0xFFCC0000 and
		// 0xFF006699.
		this.field_230712_o_.func_238421_b_(ms,"Elemental Power", -83, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms,"Element Unleashed", 48, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms,"Cycle the Elements", 173, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms,"Element: Hearts / Size", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Gained Effect", -110, 61, -13421773);
		this.field_230712_o_.func_238421_b_(ms," If the Elementalist", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms," or Elf has all 4", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms," Elemental runes in ", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms," can cycle them using", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms," this ability.", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Passive:", 159, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms," On entity attacked:", 159, 79, -13421773);
		// Placement comes only from the coordinates, so this line, though drawn last, fills the
		// right column's gap at y 34 between the lines at 25 and 43.
		this.field_230712_o_.func_238421_b_(ms," their inventory they", 159, 34, -16777216);
		
		this.field_230712_o_.func_238421_b_(ms,"Fire: On fire (3 sec)", 159, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Water: Poison (3 sec)", 159, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Earth: Weakness (3 sec)", 159, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms,"Air: Slowness (3 sec)", 159, 151, -16777216);
		
		
	}

	/**
	 * Undoes the key repeat that init enabled.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The superclass call comes first because it clears the widget list and recomputes the panel
	 * position before these buttons are added.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Id 0 sits 178 px below the panel top, just under the tablets' bottom edge at -29 + 200 =
		// 171.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			ElementalistInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Id 1 is a 9×20 button at the left tablet's top-left corner.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ElementalistInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			ElementalistInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
