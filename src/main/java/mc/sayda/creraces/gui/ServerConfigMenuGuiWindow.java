/*
 * Client-only container screen that shows the world's stored config flags as text and gives one
 * button per flag, plus a save button. The constructor copies the container's world, position and
 * player, and the button handlers later capture them. On each frame the background texture is
 * drawn centred, then labels and the current value of each flag read through
 * CreracesModVariables.MapVariables.get(world). Each button press sends a ButtonPressedMessage
 * with its id to the server through CreracesMod.PACKET_HANDLER, then runs
 * ServerConfigMenuGui.handleButtonAction locally with the same id and position.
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
public class ServerConfigMenuGuiWindow extends ContainerScreen<ServerConfigMenuGui.GuiContainerMod> {
	/**
	 * Set only in the constructor from the container and captured by every button lambda, so the
	 * sent message and handleButtonAction always carry the position and player the container was
	 * opened with.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = ServerConfigMenuGui.guistate;

	public ServerConfigMenuGuiWindow(ServerConfigMenuGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values both centre the background and serve as its drawn and texture size, so
		// the panel image is drawn at 124 by 242.
		this.field_146999_f = 124;
		this.field_147000_g = 242;
	}

	/**
	 * Built once for the class and bound again in the background method on every frame.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/server_config_menu.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Calls run in this order, so what func_230446_a_ draws lies under what super draws, and
		// func_230459_a_ draws last with the mouse position.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white before binding, so the texture draws in its own colours;
		// blending is switched on only around this draw and off again after it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel with integer division: for a value of 400 in field_230708_k_, k = (400
		// - 124) / 2 = 138, and 401 also gives 138 because the half is dropped.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is handled here by calling func_71053_j on field_71439_g and returning
		// true, so super never receives it; every other key goes to the superclass.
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
		// Labels sit at fixed coordinates; the warning lines use x -163, the same offset as the
		// left button column, at y 9, 18 and 27, where that column has no button.
		this.field_230712_o_.func_238421_b_(ms, "Server Config Options", 7.0f, 5.0f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Do not touch these", -163.0f, 9.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, "unless you know what ", -163.0f, 18.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, "you're doing! - MC", -163.0f, 27.0f, -1);
		// Each value is read again from MapVariables.get(world) at draw time and made text by
		// string concatenation, so the display follows the stored value without the screen being
		// rebuilt. Each value line sits 7 below the top of its button, at x -52 for the left
		// column or 126 for the right: the Experimental button at -163,45 has its value at -52,52,
		// just past that button's right end at -163 + 108 = -55.
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).Experimental + ""), -52.0f, 52.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).OnlineMode + ""), -52.0f, 79.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).AllowA1 + ""), 126.0f, 133.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).AllowA2 + ""), 126.0f, 160.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).UseTeams + ""), -52.0f, 187.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).CoinDrop + ""), 126.0f, 79.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).SagWings + ""), 126.0f, 52.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).RaceGriefing + ""), 126.0f, 25.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).SafeMode + ""), -52.0f, 106.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).BanRaceAny + ""), -52.0f, 160.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).UseCustomRaces + ""), -52.0f, 133.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).Popups + ""), 126.0f, 187.0f, -1);
		this.field_230712_o_.func_238421_b_(ms, (CreracesModVariables.MapVariables.get(world).BonusDamage + ""), 126.0f, 106.0f, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true that func_231158_b_ passes to func_197967_a, after super has run.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are added after super, and their origin is field_147003_i and field_147009_r as
		// read at this point. Ids 0 to 13 go to both the server message and handleButtonAction, so
		// an id must stay paired with its label and match whatever those read. Each press sends
		// the message first, then runs handleButtonAction on the client with the same arguments.
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 216, 108, 20, new StringTextComponent("Save & Close"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(0, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Right column: x offset 7, width 108, tops 27 apart at 18, 45, 72, 99, 126, 153 and 180,
		// ending above Save & Close at 216.
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 18, 108, 20, new StringTextComponent("RaceGriefing"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(1, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 45, 108, 20, new StringTextComponent("SagWings"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(2, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 72, 108, 20, new StringTextComponent("CoinDrop"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(3, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Left column at offset -163 with tops from 45 to 180; the value text at x -52 follows it
		// because -163 + 108 = -55.
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 180, 108, 20, new StringTextComponent("UseTeams"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(4, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 126, 108, 20, new StringTextComponent("AllowA1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(5, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 153, 108, 20, new StringTextComponent("AllowA2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(6, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 45, 108, 20, new StringTextComponent("Experimental"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(7, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 99, 108, 20, new StringTextComponent("Safe Mode"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(8, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 8, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 72, 108, 20, new StringTextComponent("Online Mode"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(9, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 9, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 153, 108, 20, new StringTextComponent("Race Bans"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(10, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 10, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 163, this.field_147009_r + 126, 108, 20, new StringTextComponent("Custom Races"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(11, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 11, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 99, 108, 20, new StringTextComponent("BonusDamage"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(12, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 12, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 180, 108, 20, new StringTextComponent("Popups"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ServerConfigMenuGui.ButtonPressedMessage(13, x, y, z));
			ServerConfigMenuGui.handleButtonAction(entity, 13, x, y, z);
		}));
	}
}
