/*
 * Client-only container screen that copies world, position and player from its container, draws
 * four textures and fixed text, and adds eight buttons with ids 0 to 7. Every click sends a
 * HumanSelectorGUIGui.ButtonPressedMessage carrying the id and the stored x, y, z to the server,
 * then runs HumanSelectorGUIGui.handleButtonAction locally with the same id. Five buttons (ids 0,
 * 1, 2, 6, 7) are gated: ShowFarProcedure, ShowCloseProcedure or AllowSelectProcedure is asked at
 * click time and again in the button's own overridden method, so one answer controls both. The
 * button handlers read the fields set in the constructor.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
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
public class HumanSelectorGUIGuiWindow extends ContainerScreen<HumanSelectorGUIGui.GuiContainerMod> {
	/**
	 * Copied once from the container in the constructor and captured by every button handler; x, y
	 * and z travel unchanged in each ButtonPressedMessage.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Points at the same map object as HumanSelectorGUIGui.guistate, so both names share one map.
	 */
	private static final HashMap guistate = HumanSelectorGUIGui.guistate;

	public HumanSelectorGUIGuiWindow(HumanSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed at 176 by 166; the textures and buttons below are placed by offsets from
		// field_147003_i and field_147009_r, not from these values.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ runs before super and func_230459_a_ after it, so whatever super produces
		// lands between the two calls.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each ResourceLocation is handed over just before the func_238463_a_ call that follows
		// it, so keep every pair together and in this order when adding layers.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/human_splash.png"));
		func_238463_a_(ms, this.field_147003_i - 2, this.field_147009_r - 20, 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/human_tablet.png"));
		func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 0, 0, 0, 0);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/human_text.png"));
		func_238463_a_(ms, this.field_147003_i - 116, this.field_147009_r - 28, 0, 0, 144, 42, 144, 42);
		// Blending is switched on at the start of this method and off here, so the change does not
		// outlast the method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true without calling super means no other handling sees key 256.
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
		this.field_230712_o_.func_238421_b_(ms, "The Default Minecraft", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Experience with no buffs", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Note: The mod is still in", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Beta and a lot of things", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "will be different in a", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "proper release!", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Stay Tuned and", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "thanks for playing!", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "or any drawbacks!", -110, 34, -16777216);
		// An x of -38 and y of 124 put this line to the right of and below the text column that
		// starts at x -110.
		this.field_230712_o_.func_238421_b_(ms, "- example_user", -38, 124, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Pairs with the true value set in func_231158_b_, so the setting is reversed once this
		// screen is left.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Far-left "<<" (id 0); with ">>" (id 1) at +267 the pair sits 386 apart on row +178.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			// Builds the one-entry map {"entity": entity} through a stream collect; only on true
			// is the message sent first and then the local handler run with id 0.
			if (ShowFarProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				HumanSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Super is reached only when ShowFarProcedure returns true, the same test the click
			// uses, so the inherited behaviour and the click agree.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", HumanSelectorGUIGuiWindow.this.entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Mirror of the id 0 button: same ShowFarProcedure test, id 1.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				HumanSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", HumanSelectorGUIGuiWindow.this.entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			// The map has two distinct keys, "world" and "entity"; if two entries shared a key,
			// put would keep the later value.
			if (AllowSelectProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("world", world), new HashMap.SimpleEntry<>("entity", entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				HumanSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("world", HumanSelectorGUIGuiWindow.this.world), new HashMap.SimpleEntry<>("entity", HumanSelectorGUIGuiWindow.this.entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Ids 3, 4 and 5 have no procedure check, so every click sends its message and runs the
		// local handler.
		this.func_230480_a_(new Button(this.field_147003_i - 20, this.field_147009_r + 142, 40, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			HumanSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 110, this.field_147009_r + 142, 60, 20, new StringTextComponent("Debug GUI"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
			HumanSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 47, this.field_147009_r + 142, 24, 20, new StringTextComponent("</>"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
			HumanSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
		// Close pair on row +178: "<<" covers 24 to 59, Select 60 to 115 and ">>" starts at 116,
		// so the three sit edge to edge.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			// ShowCloseProcedure gates ids 6 and 7 the way ShowFarProcedure gates ids 0 and 1, so
			// the two arrow pairs can be shown independently.
			if (ShowCloseProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(6, x, y, z));
				HumanSelectorGUIGui.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", HumanSelectorGUIGuiWindow.this.entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new HumanSelectorGUIGui.ButtonPressedMessage(7, x, y, z));
				HumanSelectorGUIGui.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure((Stream.<HashMap.SimpleEntry<String, Object>>of(new HashMap.SimpleEntry<>("entity", HumanSelectorGUIGuiWindow.this.entity))).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
