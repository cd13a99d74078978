/*
 * Client-side selection screen: it layers a stone tablet, a title image, a splash image and a
 * difficulty image, writes a short fixed text block and an Info label, and adds six buttons. Four
 * arrow buttons are conditional: each one calls ShowFarProcedure or ShowCloseProcedure, passing a
 * one-entry map that holds the player under the key entity, both when it is drawn and when it is
 * pressed, so a button whose procedure returns false is neither shown nor acted on. Every accepted
 * press sends a CR1SelectorGUIGui.ButtonPressedMessage with the button's id, 0 to 5, and then runs
 * CR1SelectorGUIGui.handleButtonAction locally with the same id and the container's x, y, z.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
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
public class CR1SelectorGUIGuiWindow extends ContainerScreen<CR1SelectorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = CR1SelectorGUIGui.guistate;

	public CR1SelectorGUIGuiWindow(CR1SelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ paints first, super draws over it, and func_230459_a_ runs last so its
		// output is on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Draw order sets the stacking: the title image at -115, -26 sits 4 and 3 pixels inside
		// the tablet at -119, -29, and the 200x200 splash at -2, -20 comes after both, so it
		// covers the tablet's right part, which runs to -119 + 151 = 32.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/cr1_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -115, this.field_147009_r + -26, 0, 0, 144, 42, 144, 42);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/cr1_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + -2, this.field_147009_r + -20, 0, 0, 200, 200, 200, 200);
		// The 93x12 difficulty image goes 151 down, near the tablet's bottom edge at 171.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/difficulty_0.png"));
		this.func_238463_a_(ms, this.field_147003_i + -110, this.field_147009_r + 151, 0, 0, 93, 12, 93, 12);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here and never reaches super; other keys fall through.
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
		// These lines share the tablet column at -110 and step down by 9 from 16 to 52; Info at 6,
		// 133 sits 9 above the > button at 6, 142.
		this.field_230712_o_.func_238421_b_(ms, "This is custom race 1's", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "template. Follow the", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "guide provided in the", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "discord server to set", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "one up.", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The map is rebuilt on each call through Stream.of(...).collect(HashMap::new, ...),
		// giving a single entity entry. The click handler repeats the procedure check because
		// skipping the draw in the overridden method does not stop the widget from receiving
		// clicks.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				CR1SelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// This runs on every frame, so the procedure is called each time the screen draws;
				// when it returns false, super is skipped and nothing of the button appears.
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		// The ShowCloseProcedure pair, ids 1 and 4 at 24 and 116, sits inside the ShowFarProcedure
		// pair, ids 0 and 3 at -119 and 267, with Select at 60 in between, all on the row at 178.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				CR1SelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		// Select, id 2, and the > button, id 5, have no condition, so they are drawn and send
		// their id on every press.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(2, x, y, z));
			CR1SelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(3, x, y, z));
				CR1SelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				CR1SelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CR1SelectorGUIGui.ButtonPressedMessage(5, x, y, z));
			CR1SelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
	}
}
