/*
 * Shows a read-only page of one player's race stats. It draws a tablet texture as the background,
 * lays rows of text over it, and adds a single back button. The constructor copies world, x, y, z
 * and entity from the container. The entity feeds every stat lookup, and the coordinates travel
 * unchanged into the button's message. Each frame the text method reads the player's capability
 * again for every row, so the values shown always reflect the current data. The keyboard toggle
 * turned on in the setup method is turned off again in the close method.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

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
 * Client-only, so server-side code must not load this class.
 */
@OnlyIn(Dist.CLIENT)

public class RaceStatsGUIGuiWindow extends ContainerScreen<RaceStatsGUIGui.GuiContainerMod> {

	private World world;

	/**
	 * Block position from the container; nothing here draws with it, it is only forwarded to the
	 * back button's packet and local handler.
	 */
	private int x, y, z;

	/**
	 * Player whose capability supplies every stat value on the page.
	 */
	private PlayerEntity entity;

	public RaceStatsGUIGuiWindow(RaceStatsGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {

		super(container, inventory, text);

		this.world = container.world;

		this.x = container.x;

		this.y = container.y;

		this.z = container.z;

		this.entity = container.entity;

		// Fixed values for the two size fields; the tablet, text and button are placed with their
		// own fixed offsets from the two position fields, not from these sizes.
		this.field_146999_f = 176;

		this.field_147000_g = 166;

	}

	private static final HashMap guistate = RaceStatsGUIGui.guistate;

	@Override

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {

		// Order matters: this call runs before super draws the screen, and the tooltip-style call
		// runs after it, so the first ends up beneath and the last on top.
		this.func_230446_a_(ms);

		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);

		this.func_230459_a_(ms, mouseX, mouseY);

	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {

		// Full white tint and default blending let the PNG's alpha show through; blending is
		// switched off again at the end so later drawing is not affected.
		RenderSystem.color4f(1, 1, 1, 1);

		RenderSystem.enableBlend();

		RenderSystem.defaultBlendFunc();

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));

		// Copies the whole 151 by 200 texture once, spanning -119 to +32 horizontally and -29 to
		// +171 vertically relative to the two position fields.
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/dyrad_tablet.png"));

		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 0, 0, 0, 0);

		RenderSystem.disableBlend();

	}



	@Override

	public boolean func_231046_a_(int key, int b, int c) {

		// Key code 256 asks the player object to close the screen and reports the key as handled,
		// so super never sees it; every other key goes to super.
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

		// Title at x -74; rows below start at x -110, 9 pixels right of the tablet's left edge at
		// -119.
		this.field_230712_o_.func_238421_b_(ms, "Race Stats", -74, -20, -16777216);

		// Each row does its own capability lookup, falling back to a fresh PlayerVariables when
		// the capability is absent, so a missing capability shows default values rather than
		// failing. Rows are not drawn in screen order. By y they run at 9-pixel steps: Health -2,
		// Height 7, Width 16, Motion 25, Reach 34, Attack 43, Defence 52, Luck 61, Attack Speed
		// 79, Mining Speed 88, Swim Speed 97, then effects at 124 to 151.
		this.field_230712_o_.func_238421_b_(ms, " " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatEffect4) + "", -110, 151, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Height: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel2) + "", -110, 7, -13421773);

		this.field_230712_o_.func_238421_b_(ms, " " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatEffect3) + "", -110, 142, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Motion: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel4) + "", -110, 25, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Mining Speed: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel10) + "", -110, 88, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Health: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel1) + "", -110, -2, -16777216);

		this.field_230712_o_.func_238421_b_(ms, " " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatEffect1) + "", -110, 124, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Reach: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel5) + "", -110, 34, -16777216);

		// Header sits at 115, one step above the four effect rows at 124, 133, 142 and 151, which
		// carry only a leading space and no label.
		this.field_230712_o_.func_238421_b_(ms, "Effects: ", -110, 115, -16777216);

		this.field_230712_o_.func_238421_b_(ms, "Attack: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel6) + "", -110, 43, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Swim Speed: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel11) + "", -110, 97, -16777216);

		this.field_230712_o_.func_238421_b_(ms, "Defence: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel7) + "", -110, 52, -16777216);

		this.field_230712_o_.func_238421_b_(ms, "Attack Speed: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel9) + "", -110, 79, -16777216);

		this.field_230712_o_.func_238421_b_(ms, " " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatEffect2) + "", -110, 133, -13421773);

		this.field_230712_o_.func_238421_b_(ms, "Width: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel3) + "", -110, 16, -16777216);

		this.field_230712_o_.func_238421_b_(ms, "Luck: " + ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).StatLabel8) + "", -110, 61, -13421773);

	}

	@Override

	public void func_231164_f_() {

		super.func_231164_f_();

		// Passes false to the same keyboard call that the setup method passes true to; keep the
		// two paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);

	}

	@Override

	public void func_231158_b_(Minecraft minecraft, int width, int height) {

		super.func_231158_b_(minecraft, width, height);

		minecraft.field_195559_v.func_197967_a(true);

		// Button at -119 horizontally and +178 vertically, 7 pixels below the tablet's bottom edge
		// at +171, and 55 by 20 in size. Because it is created inside this setup method, it is
		// built anew each time the method runs.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {

			// Button id 0 is sent to the server and then handled locally with the same arguments,
			// so both sides act on the press.
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceStatsGUIGui.ButtonPressedMessage(0, x, y, z));

			RaceStatsGUIGui.handleButtonAction(entity, 0, x, y, z);

		}));

	}

}
