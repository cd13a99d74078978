/*
 * Client-side container screen showing a four-column grid of 24 race buttons, each with a text
 * slot just below it, plus a Save & Back button. Twenty-one of the slots show the matching BanRace
 * field of CreracesModVariables.MapVariables for the stored world, read on every foreground draw.
 * The text therefore follows whatever those fields hold at that moment, and the last three slots
 * show fixed "???" text. Pressing any button sends a ButtonPressedMessage with its id and the
 * stored position to the server, then calls RaceBanMenuGui.handleButtonAction locally with the
 * same id. Only that id tells either side which button was pressed.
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
public class RaceBanMenuGuiWindow extends ContainerScreen<RaceBanMenuGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Refers to the same map object as RaceBanMenuGui.guistate, so both classes share one
	 * instance.
	 */
	private final static HashMap guistate = RaceBanMenuGui.guistate;

	public RaceBanMenuGuiWindow(RaceBanMenuGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 230 by 238 panel size must be set before drawing, because func_230450_a_ centers the
		// texture from these fields.
		this.field_146999_f = 230;
		this.field_147000_g = 238;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/race_ban_menu.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background first, then the super call's panel, buttons and text, then func_230459_a_
		// last. Each later step draws over the earlier ones, so reordering hides content.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Integer division centers the panel: a 427-wide screen gives k = (427 - 230) / 2 = 98,
		// the half pixel dropped.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// The texture is drawn at 230 by 238 with the same values as its declared size, so it maps
		// one-to-one onto the panel.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here and reported as handled; any other key goes to the
		// superclass.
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
		// Text here is relative to the panel corner, so the title at y -11 sits above the panel.
		// Each value slot is drawn 1 px right of and 21 px below its button's corner, just under
		// the 20-px-tall button. Value columns are 7, 61, 124 and 178, and rows run from 28 to 208
		// in steps of 36.
		this.field_230712_o_.func_238421_b_(ms, "Server Race Bans", 72f, -11f, -1);
		// Draw-call order does not affect the result, since no slots overlap; position alone
		// decides the slot. BanRace4 goes first here but lands in the second row, first column,
		// under the Race 4 button at (6, 43). Concatenating with "" turns any field type into
		// text, and a field holding null would show as "null".
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace4
			+ ""
		, 7f, 64f, -12829636);
		// BanRace0 through BanRace3 fill the first row under the Race 0 to Race 3 buttons, left to
		// right.
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace0
			+ ""
		, 7f, 28f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace1
			+ ""
		, 61f, 28f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace2
			+ ""
		, 124f, 28f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace3
			+ ""
		, 178f, 28f, -12829636);
		// BanRace5 to BanRace7 complete the second row next to BanRace4, matching the buttons at y
		// 43.
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace5
			+ ""
		, 61f, 64f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace6
			+ ""
		, 124f, 64f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace7
			+ ""
		, 178f, 64f, -12829636);
		// From here each group of four fills one row: BanRace8 to 11 at y 100, 12 to 15 at y 136,
		// and 16 to 19 at y 172. BanRace20 alone starts the last row at y 208.
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace8
			+ ""
		, 7f, 100f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace9
			+ ""
		, 61f, 100f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace10
			+ ""
		, 124f, 100f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace11
			+ ""
		, 178f, 100f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace12
			+ ""
		, 7f, 136f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace13
			+ ""
		, 61f, 136f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace14
			+ ""
		, 124f, 136f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace15
			+ ""
		, 178f, 136f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace16
			+ ""
		, 7f, 172f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace17
			+ ""
		, 61f, 172f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace18
			+ ""
		, 124f, 172f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace19
			+ ""
		, 178f, 172f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			""
			+ CreracesModVariables.MapVariables.get(world).BanRace20
			+ ""
		, 7f, 208f, -12829636);
		// The last three slots are literal text with no variable behind them; they sit under the
		// three "Race ?" buttons with ids 22 to 24.
		this.field_230712_o_.func_238421_b_(ms, 
			"???"
		, 61f, 208f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			"???"
		, 124f, 208f, -12829636);
		this.field_230712_o_.func_238421_b_(ms, 
			"???"
		, 178f, 208f, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This undoes the func_197967_a(true) call made in func_231158_b_; keep the two paired so
		// the setting does not outlive the screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons add field_147003_i and field_147009_r, so they move with the panel. Save & Back
		// spans x 60 to 168 and sends id 0.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 223, 108, 20, new StringTextComponent("Save & Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(0, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Ids follow creation order, not labels: Race 0 sends 1, and so on. handleButtonAction and
		// the server see only the id, so changing an id here changes which action runs.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 7, 45, 20, new StringTextComponent("Race 0"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(1, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 7, 45, 20, new StringTextComponent("Race 1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(2, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 7, 45, 20, new StringTextComponent("Race 2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(3, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 7, 45, 20, new StringTextComponent("Race 3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(4, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 4, x, y, z);
		}));
		// Race 5 is created before Race 4 in this row, so Race 5 sends id 5 and Race 4 sends id 6.
		// Every other numbered race button sends its shown number plus one.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 43, 45, 20, new StringTextComponent("Race 5"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(5, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 43, 45, 20, new StringTextComponent("Race 4"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(6, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 43, 45, 20, new StringTextComponent("Race 6"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(7, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 43, 45, 20, new StringTextComponent("Race 7"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(8, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 8, x, y, z);
		}));
		// Button rows sit at y 7, 43, 79, 115, 151 and 187, 36 px apart, and columns at x 6, 60,
		// 123 and 177. Each button is 45 by 20, so the slot text 21 px lower clears it.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 79, 45, 20, new StringTextComponent("Race 8"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(9, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 9, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 79, 45, 20, new StringTextComponent("Race 9"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(10, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 10, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 79, 45, 20, new StringTextComponent("Race 10"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(11, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 11, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 79, 45, 20, new StringTextComponent("Race 11"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(12, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 12, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 115, 45, 20, new StringTextComponent("Race 12"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(13, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 13, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 115, 45, 20, new StringTextComponent("Race 13"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(14, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 14, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 115, 45, 20, new StringTextComponent("Race 14"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(15, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 15, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 115, 45, 20, new StringTextComponent("Race 15"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(16, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 16, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 151, 45, 20, new StringTextComponent("Race 16"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(17, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 17, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 151, 45, 20, new StringTextComponent("Race 17"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(18, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 18, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 151, 45, 20, new StringTextComponent("Race 18"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(19, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 19, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 151, 45, 20, new StringTextComponent("Race 19"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(20, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 20, x, y, z);
		}));
		// Race 20 sends id 21 and fills the first column of the last row, above the BanRace20
		// slot.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 187, 45, 20, new StringTextComponent("Race 20"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(21, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 21, x, y, z);
		}));
		// The three "Race ?" buttons send ids 22, 23 and 24 and share one label, so only their
		// position and id tell them apart.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 187, 45, 20, new StringTextComponent("Race ?"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(22, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 22, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 123, this.field_147009_r + 187, 45, 20, new StringTextComponent("Race ?"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(23, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 23, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 177, this.field_147009_r + 187, 45, 20, new StringTextComponent("Race ?"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new RaceBanMenuGui.ButtonPressedMessage(24, x, y, z));
			RaceBanMenuGui.handleButtonAction(entity, 24, x, y, z);
		}));
	}
}
