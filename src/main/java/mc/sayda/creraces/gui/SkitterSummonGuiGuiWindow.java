/*
 * Client-only container screen that shows a fixed info card over a stone tablet image, with a
 * Select button and two pairs of arrow buttons. The constructor copies the container's world,
 * position and player; the player is passed to the button actions and also wrapped in a one-entry
 * map for ShowFarProcedure and ShowCloseProcedure. Those procedures decide, on every frame and
 * again on every click, whether each arrow pair is drawn and whether its click does anything. A
 * press that passes sends a ButtonPressedMessage with its id to the server, then runs
 * SkitterSummonGuiGui.handleButtonAction locally with the same values.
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
public class SkitterSummonGuiGuiWindow extends ContainerScreen<SkitterSummonGuiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = SkitterSummonGuiGui.guistate;

	public SkitterSummonGuiGuiWindow(SkitterSummonGuiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size 176 by 166; the background here is not centred by these values but drawn at
		// fixed offsets from field_147003_i and field_147009_r.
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
		// A new ResourceLocation is built and bound for each image on every frame. The tablet is
		// drawn 151 by 200 from offset 12,-29, so it starts 29 above field_147009_r; the title
		// image, 142 by 44, goes at 17,-21, which is 5 right and 8 down inside the tablet, and it
		// lands on top because it is drawn second.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 12, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/undead_skitter_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + 17, this.field_147009_r + -21, 0, 0, 142, 44, 142, 44);
		RenderSystem.disableBlend();
	}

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

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The card is fixed strings, not values read from an entity or from variables, so it has
		// to be edited by hand to change. Lines step 9 in y from 25 to 88, then the drops block at
		// 106 and 115, and the cost line at 151.
		this.field_230712_o_.func_238421_b_(ms, "Stats:", 21.0f, 25.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Health: 4", 21.0f, 34.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Move Speed: 0.3", 21.0f, 43.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Attack: 1", 21.0f, 52.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Knockback: 0", 21.0f, 61.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Experience: 5", 21.0f, 70.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Knockback Res: 0", 21.0f, 79.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Armor Proc: 0", 21.0f, 88.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Drops:", 21.0f, 106.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Rabbit Hide", 21.0f, 115.0f, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cost: 1 hp", 21.0f, 151.0f, -16777216);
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
		// Outer arrow pair, ids 0 and 1, gated by ShowFarProcedure. The click handler and the draw
		// override each build a fresh map of "entity" to the player and ask the procedure, so a
		// button it rejects is neither drawn nor acts on a click, though it stays in the widget
		// list.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SkitterSummonGuiGui.ButtonPressedMessage(0, x, y, z));
				SkitterSummonGuiGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				// Calling super only when the procedure returns true hides the button for that
				// frame, which means the procedure runs every frame for each gated button.
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Right outer arrow at offset 267, past the 176-wide panel, mirrored by the left one at
		// -119; both are 30 wide.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SkitterSummonGuiGui.ButtonPressedMessage(1, x, y, z));
				SkitterSummonGuiGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select, id 2, is the only button with no gate and no draw override, so it is always
		// shown and always sends. It spans x 60 to 115, with the inner arrows at 24 to 59 and 116
		// to 151 on either side.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new SkitterSummonGuiGui.ButtonPressedMessage(2, x, y, z));
			SkitterSummonGuiGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			// Inner arrow pair, ids 3 and 4, uses ShowCloseProcedure in the same way. Each pair is
			// checked separately, so both pairs, one pair or neither can show for a given player.
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SkitterSummonGuiGui.ButtonPressedMessage(3, x, y, z));
				SkitterSummonGuiGui.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SkitterSummonGuiGui.ButtonPressedMessage(4, x, y, z));
				SkitterSummonGuiGui.handleButtonAction(entity, 4, x, y, z);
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
