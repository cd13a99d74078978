/*
 * Client-only container screen that shows a read-only dump of the player's capability variables
 * and of world-wide map variables, with six buttons below the panel. The constructor copies the
 * world, the block position and the player from the container and fixes the panel size. Init adds
 * the buttons and turns key repeat on, and close turns it off again. Each frame, render draws the
 * darkened backdrop, then the base container (the textured panel through the background layer,
 * then the text through the foreground layer), then hovered tooltips. Five buttons are gated by
 * ShowDebugOptionsProcedure for both drawing and acting, and a press sends its id and the stored
 * position to the server and also runs DebugMenuGui.handleButtonAction on the client.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;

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
 * Forge strips this class from a dedicated server, so only client-side code may reference it.
 */
@OnlyIn(Dist.CLIENT)
public class DebugMenuGuiWindow extends ContainerScreen<DebugMenuGui.GuiContainerMod> {
	/**
	 * Read only through CreracesModVariables.MapVariables.get in the foreground layer, for the
	 * world-wide labels.
	 */
	private World world;
	/**
	 * Never used for drawing; these values are passed unchanged into every ButtonPressedMessage
	 * and every handleButtonAction call.
	 */
	private int x, y, z;
	/**
	 * The player whose capability feeds most labels; it is also the "entity" value given to the
	 * gate procedure and to handleButtonAction.
	 */
	private PlayerEntity entity;

	public DebugMenuGuiWindow(DebugMenuGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set here, before init runs, because ContainerScreen centres guiLeft and guiTop from
		// these two sizes; the background layer also uses them both as the draw size and as the
		// texture size.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * Assigns the same static map object that DebugMenuGui holds, so both classes refer to one
	 * instance.
	 */
	private static final HashMap guistate = DebugMenuGui.guistate;
	/**
	 * Bound again every frame in the background layer before the panel is blitted.
	 */
	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/debug_menu.png");

	/**
	 * The order matters: the backdrop goes first so the panel covers it, and tooltips go last so
	 * they sit above the buttons and labels.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to full white and opaque so the texture keeps its own colours, and
		// enables blending so transparent pixels in the png let the backdrop show through.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel with integer division, for example a width of 480 gives (480 - 176) /
		// 2 = 152, and a width of 481 also gives 152 because the half pixel is dropped.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws from u,v 0,0 and passes the texture size equal to the panel size, so the png maps
		// one-to-one onto the 176 by 166 area.
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Turns blending off again so the draws that follow are not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the player's open screen directly, and returning true stops the base
		// class from handling that key as well; every other key falls through to super.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		// Adds nothing to the base tick; the labels stay current because the foreground layer
		// re-reads every value on each frame.
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Foreground coordinates are relative to the panel's top-left corner, so x 6 sits inside
		// the panel, x -101 is a column to its left, x 186 is past its 176 px width, and a
		// negative y is above it. Each label fetches the capability again, and when it is absent
		// orElse supplies a fresh default PlayerVariables, so default values are shown instead of
		// an error.
		this.field_230712_o_.func_238421_b_(ms, "A1Cooldown: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown
				+ " / " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD, 6,
				142, -12829636);

		this.field_230712_o_.func_238421_b_(ms, "A2Cooldown: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2
				+ " / " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD, 6,
				151, -12829636);
		// The title goes at y -20, above the panel's top edge, so it sits outside the texture.
		this.field_230712_o_.func_238421_b_(ms, "The Debug Menu", 49, -20, -1);
		// Printed through string concatenation with no int cast, so it shows the field's plain
		// text form, such as true or false for a boolean.
		this.field_230712_o_.func_238421_b_(ms,
				"IsRace: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace + "",
				6, 7, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "PCooldown: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown
				+ " / " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PCD, 6,
				133, -12829636);
		// Starts the right-hand column at x 186, which sits fully outside the 176 px panel and
		// relies on the backdrop behind it.
		this.field_230712_o_.func_238421_b_(ms, "Mana: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana + "", 186,
				88, -14588450);
		this.field_230712_o_.func_238421_b_(ms, "PassiveStacks: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
				+ "", 6, 115, -12829636);
		// The left column steps down by 9 px per row (7, 16, 25, 34, ...), which matches the rows
		// used by the other labels in this column.
		this.field_230712_o_.func_238421_b_(ms, "RaceAToggle: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle
				+ "", 6, 34, -12829636);
		// Casting to int means a fractional ranking is shown truncated toward zero.
		this.field_230712_o_.func_238421_b_(ms,
				"RaceRanking: "
						+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking
						+ "",
				6, 43, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "HasRace: "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace + "", 6,
				16, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"Faction: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Faction
						+ "",
				6, 52, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"RaceString: "
						+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStringInput
						+ "",
				6, 79, -12829636);
		// Two values are shown on one line, separated by " / ", neither of them cast.
		this.field_230712_o_.func_238421_b_(ms, "RaceOverlays: "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowRaceOverlay + " / "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ShowCDOverlay + "", 6, 106,
				-12829636);
		// Placed in the far-left column at x -101, outside the panel.
		this.field_230712_o_.func_238421_b_(ms, "InPurgatory: "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).InPurgatory + "", -101,
				151, -1);
		this.field_230712_o_.func_238421_b_(ms,
				"AD: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD1 + "",
				186, -20, -3110134);
		this.field_230712_o_.func_238421_b_(ms,
				"AP: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP1 + "",
				186, -11, -11579212);
		this.field_230712_o_.func_238421_b_(ms,
				"AH: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH1 + "",
				186, -2, -10027009);
		// The % sign is appended after truncation, so 25.6 would read "25%".
		this.field_230712_o_.func_238421_b_(ms,
				"CR: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR1 + "%",
				186, 7, -3318211);
		this.field_230712_o_.func_238421_b_(ms,
				"C$: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins + "",
				186, 16, -2909170);
		this.field_230712_o_.func_238421_b_(ms, "HasSubRace: "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenSubRace + "",
				6, 25, -12829636);
		// World-wide labels call MapVariables.get(world) again for each line, so they show the
		// client's current copy on every frame.
		this.field_230712_o_.func_238421_b_(ms, "Mother Nature: " + (CreracesModVariables.MapVariables.get((world)).MotherNature) + "", 186, 34, -1);
		this.field_230712_o_.func_238421_b_(ms, "SkillPoints: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints + "", 6,
				97, -12829636);
		// Neither value is cast, so decimal values appear in full, unlike the int-cast labels.
		this.field_230712_o_.func_238421_b_(ms, "Dy/Py: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
				.dy + " / " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py + "", -101,
				115, -1);
		this.field_230712_o_.func_238421_b_(ms, "Dz/Pz: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
				.dz + " / " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz + "", -101,
				124, -1);
		// Printed uncast from the world variables in the far-left column.
		this.field_230712_o_.func_238421_b_(ms, "BonusDamage: " + (CreracesModVariables.MapVariables.get((world)).BonusDamage) + "", -101, 88, -1);
		this.field_230712_o_.func_238421_b_(ms, "RaceBanAny: " + (CreracesModVariables.MapVariables.get((world)).BanRaceAny) + "", -101, 16, -1);
		this.field_230712_o_.func_238421_b_(ms, "Dx/Px: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
				.dx + " / " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px + "", -101,
				106, -1);
		this.field_230712_o_.func_238421_b_(ms, "CustomRaces: " + (CreracesModVariables.MapVariables.get((world)).UseCustomRaces) + "", -101, 7, -1);
		// Placed at y 196, below the panel's 166 px height and below the button row, offset to x
		// -62.
		this.field_230712_o_.func_238421_b_(ms,
				"Dim: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Dimension + "",
				-62, 196, -6736897);
		this.field_230712_o_.func_238421_b_(ms, "RaceGriefing: " + (CreracesModVariables.MapVariables.get((world)).RaceGriefing) + "", -101, 34, -1);
		this.field_230712_o_.func_238421_b_(ms, "SagWings: " + (CreracesModVariables.MapVariables.get((world)).SagWings) + "", -101, 43, -1);
		// The right-column resource labels (Mana, Rage, Energy, Grit) each use their own colour,
		// while the left column shares one colour.
		this.field_230712_o_.func_238421_b_(ms,
				"Rage: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Rage + "",
				186, 97, -3268575);
		this.field_230712_o_.func_238421_b_(ms, "Energy: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Energy + "", 186,
				106, -3223775);
		this.field_230712_o_.func_238421_b_(ms, "ResourceBar: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar + "", 6,
				88, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "ItemStacks: "
				+ (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ItemStacks + "", 6,
				70, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				"Grit: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Grit + "",
				186, 115, -3355444);
		// The world flags in the far-left column run from y -20 down in 9 px steps, and the
		// Experimental, Online Mode and Safe Mode rows fill the slots above the panel.
		this.field_230712_o_.func_238421_b_(ms, "CoinDrop: " + (CreracesModVariables.MapVariables.get((world)).CoinDrop) + "", -101, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "UseTeams: " + (CreracesModVariables.MapVariables.get((world)).UseTeams) + "", -101, 61, -1);
		this.field_230712_o_.func_238421_b_(ms, "AllowA1: " + (CreracesModVariables.MapVariables.get((world)).AllowA1) + "", -101, 70, -1);
		this.field_230712_o_.func_238421_b_(ms, "AllowA2: " + (CreracesModVariables.MapVariables.get((world)).AllowA2) + "", -101, 79, -1);
		this.field_230712_o_.func_238421_b_(ms, "Experimental: " + (CreracesModVariables.MapVariables.get((world)).Experimental) + "", -101, -20, -1);
		this.field_230712_o_.func_238421_b_(ms, "Safe Mode: " + (CreracesModVariables.MapVariables.get((world)).SafeMode) + "", -101, -2, -1);
		this.field_230712_o_.func_238421_b_(ms, "Online Mode: " + (CreracesModVariables.MapVariables.get((world)).OnlineMode) + "", -101, -11, -1);
		this.field_230712_o_.func_238421_b_(ms,
				"Karma: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Karma
						+ "",
				6, 61, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "IsRace2: "
				+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace2 + "", -101,
				142, -1);
		this.field_230712_o_.func_238421_b_(ms, "Forge Lord: " + (CreracesModVariables.MapVariables.get((world)).ForgeLord) + "", 186, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "Fairy King: " + (CreracesModVariables.MapVariables.get((world)).FairyKing) + "", 186, 43, -1);
		// Cast to int, so the world total is shown without a fraction.
		this.field_230712_o_.func_238421_b_(ms, "TotalPockets: " + (int) (CreracesModVariables.MapVariables.get((world)).TotalPockets) + "", 186, 151, -1);
		this.field_230712_o_.func_238421_b_(ms, "RiftGame: " + (CreracesModVariables.MapVariables.get((world)).RiftGame) + "", 186, 142, -1);
		// Drawn in the right column at y 133, just above RiftGame and TotalPockets.
		this.field_230712_o_.func_238421_b_(ms, "RaceStyle: " + (int) ((CreracesModVariables.PlayerVariables) entity
				.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle + "", 186, 133, -1);
		// The last label fills the left column's y 124 slot, between PassiveStacks and PCooldown.
		this.field_230712_o_.func_238421_b_(ms,
				"RaceAbilityKeep: " + (int) ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse

				(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep + "", 6, 124, -12829636);
	}

	/**
	 * Super runs first, then key repeat is turned off; this pairs with the enable call in init, so
	 * the two must be kept together.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Turned on while this screen is open and turned off in the close method.
		minecraft.field_195559_v.func_197967_a(true);
		// Id 0, just below the 166 px panel at guiTop + 169. The gate map is built by streaming
		// one SimpleEntry into a new HashMap, which gives {"entity": player}.
		this.func_230480_a_(new Button(this.field_147003_i + 122, this.field_147009_r + 169, 45, 20, new StringTextComponent("CDReset"), e -> {
			// The gate is checked again on press, so clicking the hidden button does nothing while
			// the procedure returns false.
			if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// The packet goes to the server first, then the same id and position are handled
				// locally.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(0, x, y, z));
				DebugMenuGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Only drawn while the debug options are available to the player
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Draw-time gate: the button draws only when the procedure returns true, and is
				// otherwise skipped for that frame.
				if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 1, starting at guiLeft + 176, the panel's right edge, so it sits entirely outside the
		// texture.
		this.func_230480_a_(new Button(this.field_147003_i + 176, this.field_147009_r + 169, 45, 20, new StringTextComponent("Rankup"), e -> {
			if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// Same send-then-handle order as the other gated buttons, with id 1.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(1, x, y, z));
				DebugMenuGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Same draw gate as the other gated buttons, re-evaluated every frame with a newly
				// built map.
				if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 2, 54 px wide where its neighbours are 45, and spans guiLeft + 59 to + 113, just left
		// of CDReset.
		this.func_230480_a_(new Button(this.field_147003_i + 59, this.field_147009_r + 169, 54, 20, new StringTextComponent("Legacy"), e -> {
			if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// Id 2 goes to the server and to the local handler in that order.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(2, x, y, z));
				DebugMenuGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Hidden under the same condition as its press action.
				if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 3, at guiLeft - 48, so it spans -48 to -3, left of the panel.
		this.func_230480_a_(new Button(this.field_147003_i - 48, this.field_147009_r + 169, 45, 20, new StringTextComponent("Points"), e -> {
			if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// Id 3 goes to the server, then to the local handler.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(3, x, y, z));
				DebugMenuGui.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Drawn only while the gate procedure returns true.
				if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 4, spans guiLeft + 5 to + 50, the first button inside the panel's width.
		this.func_230480_a_(new Button(this.field_147003_i + 5, this.field_147009_r + 169, 45, 20, new StringTextComponent("PtReset"), e -> {
			if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// Id 4 goes to the server, then to the local handler.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(4, x, y, z));
				DebugMenuGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Uses the same per-frame gate as the other debug buttons.
				if (ShowDebugOptionsProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
						.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 5 has no gate: it is always drawn and always sends. It sits one row lower at guiTop +
		// 178 and far left at guiLeft - 119.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 56, 20, new StringTextComponent("< Back"), e -> {
			// The id is the only thing that tells the buttons apart in the message, because the
			// position is the same for all six.
			CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuGui.ButtonPressedMessage(5, x, y, z));
			DebugMenuGui.handleButtonAction(entity, 5, x, y, z);
		}));

	}


}
