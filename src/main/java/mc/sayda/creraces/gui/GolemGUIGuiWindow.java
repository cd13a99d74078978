/*
 * Builds the client screen that shows four skill levels and a skill point total, with one button
 * per skill. The constructor copies the world, block position and player from the container. On
 * every frame the foreground layer reads the player's capability to print each level out of 4 and
 * the points left. Each button sends its id and the stored position to the server and runs the
 * same handler on this client.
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

@OnlyIn(Dist.CLIENT)
public class GolemGUIGuiWindow extends ContainerScreen<GolemGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = GolemGUIGui.guistate;

	public GolemGUIGuiWindow(GolemGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The width of 276 makes room for the button column at offset 173 and the level counts at
		// 250. It is set before init, which centers the panel from it.
		this.field_146999_f = 276;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/golem_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// k and l center the panel by hand, the same way the base class places the panel corner:
		// on a 427-wide screen, k = (427 - 276) / 2 = 75 with integer division.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/golem_splash.png"));
		// The splash is drawn after the panel so it overlaps it, starting 15 left of and 47 above
		// the panel corner.
		this.func_238463_a_(ms, this.field_147003_i + -15, this.field_147009_r + -47, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is GLFW's Escape; returning true keeps the base handler from also acting on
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
		// Colors are ARGB ints: -12829636 is 0xFF3C3C3C, an opaque dark grey, and -1 is opaque
		// white.
		this.field_230712_o_.func_238421_b_(ms, "Golem Tablet", 177, 9, -12829636);

		// Each level is read from the capability on every frame, so the text follows the current
		// value. If the capability is absent, a new default PlayerVariables is used instead of
		// failing. The int cast drops any fractional part.
		this.field_230712_o_.func_238421_b_(ms,
				("" + (int) ((CreracesModVariables.PlayerVariables) entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill4Level) + "/4",
				250, 113, -12829636);

		// The counts sit 27 pixels apart, from Skill1 at y 32 down to Skill4 at y 113, each 7
		// below the top edge of a button: 25, 52, 79 and 106.
		this.field_230712_o_.func_238421_b_(ms,
				("" + (int) ((CreracesModVariables.PlayerVariables) entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level) + "/4",
				250, 86, -12829636);

		this.field_230712_o_.func_238421_b_(ms,
				("" + (int) ((CreracesModVariables.PlayerVariables) entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill2Level) + "/4",
				250, 59, -12829636);

		this.field_230712_o_.func_238421_b_(ms,
				("" + (int) ((CreracesModVariables.PlayerVariables) entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level) + "/4",
				250, 32, -12829636);

		// y 169 lies below the 166-tall panel, so this line and the points total print just under
		// it.
		this.field_230712_o_.func_238421_b_(ms, "250 / 500 / 1000 / 2000", 147, 169, -1);

		this.field_230712_o_.func_238421_b_(ms,
				"SkillPoints: "
						+ ((int) ((CreracesModVariables.PlayerVariables) entity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints) + "",
				5, 169, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Key repeat is switched on here and switched off again in the close override.
		minecraft.field_195559_v.func_197967_a(true);
		// The ids are 0 Defense, 1 Strength, 2 Agility and 3 Health. They do not follow the
		// top-to-bottom order, which is Strength, Defense, Health, Agility, so the handler must be
		// matched by id, not by position.
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 52, 72, 20,
				new StringTextComponent("Defense"), e -> {
					// Sends the id and stored position to the server, then runs the same handler
					// on this client.
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(0, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 25, 72, 20,
				new StringTextComponent("Strength"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(1, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 1, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 106, 72, 20,
				new StringTextComponent("Agility"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(2, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 2, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 79, 72, 20,
				new StringTextComponent("Health"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new GolemGUIGui.ButtonPressedMessage(3, x, y, z));
					GolemGUIGui.handleButtonAction(entity, 3, x, y, z);
				}));
	}
}
