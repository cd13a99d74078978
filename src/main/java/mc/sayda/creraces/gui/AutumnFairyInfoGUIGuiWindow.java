/*
 * Client-side information screen that lays out three stone tablets side by side and prints a fixed
 * description of a fairy's passive ability and two active abilities across them. The background
 * pass draws the same tablet image at three horizontal offsets. The foreground pass writes each
 * text line into one of three matching columns. Init adds a back button, an info button and two
 * arrow buttons; the arrows are drawn and respond to clicks only while FairyInfoAllowProcedure
 * returns true for the player. Every button handler sends its id and the block position to the
 * server and then runs the same action locally.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;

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

@OnlyIn(value = Dist.CLIENT)
public class AutumnFairyInfoGUIGuiWindow extends ContainerScreen<AutumnFairyInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position from the container, sent along with every button id.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap<String, Object> guistate = AutumnFairyInfoGUIGui.guistate;

	public AutumnFairyInfoGUIGuiWindow(AutumnFairyInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The nominal panel size of 176 by 166 sets the reference corner, but the tablets and text
		// extend well beyond it on both sides.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Background first, then contents, then tooltips, so hover text is drawn over the tablets.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// Each tablet is 151 by 200 pixels and starts 29 above the panel top. The left tablet
		// spans x -119 to 32, the middle one 6 to 157 and the right one 132 to 283, so
		// neighbouring tablets overlap by about 25 pixels.
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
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
		// Text columns start at x -110, 33 and 159, which is 9, 27 and 27 pixels inside the left,
		// middle and right tablets. Lines step down by 9 pixels, and the calls are not in reading
		// order, so only the y values decide where each line appears.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Can fly but if the", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Fairy gets in contact", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with either rain or", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Gives all players", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and tames within 7", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks Dizziness for", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Fairy dashes a", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " water their wings will", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 580 ticks", 33, 70, -16777216);
		// Titles use their own colours and sit at y -11, between the headings at -20 and the first
		// body line at -2.
		this.field_230712_o_.func_238421_b_(ms, "Autumn Talent", 58, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Faerie", -63, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Unseen Wonder", 186, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " few blocks forward", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while turning", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisible for 24s", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Coodown:", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " sag and stop working", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " until they are dried", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " off using paper.", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 5 sec at the cost", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " of 2 hunger.", 33, 43, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the key repeat that init switched on.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Back button, id 0. Its top at y 178 is just below the tablets' bottom edge, at -29 + 200
		// = 171.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AutumnFairyInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			AutumnFairyInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Left arrow, id 1. The click handler checks the procedure again because the render
		// override only hides the button; a hidden button still receives clicks, and this guard
		// makes them do nothing. The argument map holds one entry, "entity", set to the player.
		this.func_230480_a_(new Button(this.field_147003_i - 110, this.field_147009_r + 142, 18, 20, new StringTextComponent("<"), e -> {
			if (FairyInfoAllowProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new AutumnFairyInfoGUIGui.ButtonPressedMessage(1, x, y, z));
				AutumnFairyInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// The procedure is evaluated on every frame, so the arrow appears or disappears as
				// its result changes while the screen stays open.
				if (FairyInfoAllowProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Right arrow, id 2. It sits at x 258, near the right tablet's right edge at 283, and
		// mirrors the left arrow at x -110 with the same gate on clicking and drawing.
		this.func_230480_a_(new Button(this.field_147003_i + 258, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			if (FairyInfoAllowProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new AutumnFairyInfoGUIGui.ButtonPressedMessage(2, x, y, z));
				AutumnFairyInfoGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (FairyInfoAllowProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Info button, id 3, 9 pixels wide and placed exactly at the left tablet's top-left corner
		// (-119, -29).
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r - 29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new AutumnFairyInfoGUIGui.ButtonPressedMessage(3, x, y, z));
			AutumnFairyInfoGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
