/*
 * Client-side screen for a VeloxSelectorGUIGui container. It layers several textures and a block
 * of fixed text, then adds six buttons that each send a numbered ButtonPressedMessage to the
 * server and also run VeloxSelectorGUIGui.handleButtonAction locally with the same number and
 * coordinates. Five of the buttons are gated by a procedure check, which decides both whether the
 * button draws and whether a click acts. The world, position and entity that these checks and
 * messages need are copied from the container once, at construction.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelect13Procedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;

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
public class VeloxSelectorGUIGuiWindow extends ContainerScreen<VeloxSelectorGUIGui.GuiContainerMod> {
	/**
	 * Captured once in the constructor and read later by the button lambdas, so every message
	 * carries the coordinates of the container that opened this screen.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	/**
	 * Refers to the same map object as VeloxSelectorGUIGui.guistate, so both classes see one
	 * shared set of entries.
	 */
	private static final HashMap guistate = VeloxSelectorGUIGui.guistate;

	public VeloxSelectorGUIGuiWindow(VeloxSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed at 176 and 166 before any layout; the offsets below are relative to field_147003_i
		// and field_147009_r, not to these sizes.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The three calls run in a fixed order: this screen's func_230446_a_, then the superclass
		// pass, then func_230459_a_ last, so its output lands over the rest.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white so the textures draw untinted, and blending is
		// switched on for all five blits, then switched off at the end.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each blit draws the texture bound just before it, at an offset from field_147003_i and
		// field_147009_r. For example, the stone tablet is drawn 151 by 200 starting 119 left and
		// 29 above that origin.
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/valkyrie_tablet.png"));
		// The size arguments here are all zero, unlike the other four blits.
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 0, 0, 0, 0);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/velox_splash.png"));
		// Later blits paint over earlier ones where they overlap, so the order of these
		// bind-and-draw pairs sets the stacking.
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 141, 199, 141, 199);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/velox_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -38, 0, 0, 145, 71, 145, 71);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/difficulty_2.png"));
		this.func_238463_a_(ms, this.field_147003_i + -110, this.field_147009_r + 151, 0, 0, 93, 12, 93, 12);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true stops the superclass from also handling the key. Every other key
			// falls through to it.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		// Only delegates, so ticking behaves like the superclass.
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Colour -16777216 is 0xFF000000, opaque black. Text positions are relative to the screen
		// origin, so x -110 puts the description left of it.
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Velox are Elves", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "that abandoned magic and", -110, 25, -16777216);
		// The calls are not in reading order. The rows go by y: 16, 25, then 34, 43, 52 (drawn
		// last, below), then 61 to 79, a gap, then 97 to 124, each 9 apart.
		this.field_230712_o_.func_238421_b_(ms, "specialists on stealth", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "and assassination which ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "makes them a worthy foe.", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Velox are agile and", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "but this makes them more", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "vulnerable to direct", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "attacks from others.", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "and are thus outcasts as", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "the Elfs no longer sees", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "them as equals, they now", -110, 52, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) made in func_231158_b_, so the setting holds only while
		// this screen is open.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The superclass runs first so that field_147003_i and field_147009_r are current before
		// the buttons are placed from them.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Button 0 spans x -119 to -89 and button 1 sits at 267. Both show and act only while
		// ShowFarProcedure returns true for the entity.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			// Each check builds a fresh map holding just the "entity" key from the captured field.
			// The same check is repeated in the render override, so a hidden button also ignores
			// clicks.
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				// The server message and the local call share one id and position, keeping both
				// sides on the same action.
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 2 is gated by AllowSelect13Procedure, whose map also carries "world".
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (AllowSelect13Procedure
					.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelect13Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Id 3 has no condition and no render override, so it always draws and always sends.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			{
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
			}
		}));
		// Ids 4 and 5 sit at x 24 and 116, each 35 wide, and depend on ShowCloseProcedure rather
		// than ShowFarProcedure.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Same pattern as id 4 but sends 5. The two buttons differ only in position and label.
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new VeloxSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				VeloxSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
