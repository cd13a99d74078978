/*
 * Client-side screen for the dwarf blueprint menu, opened on a container that supplies the world,
 * a block position and the player. The constructor copies those values from the container and sets
 * a 176 by 166 frame. The background pass draws two stone tablets and a ring of achievement frames
 * around one larger frame, and the foreground pass adds two headings. The init step builds six
 * buttons; each sends its index and the stored position to the server and runs the same shared
 * handler on the client, so one click acts on both sides. Key repeat is switched on at init and
 * off again when the screen closes.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;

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
public class DwarfBlueprintGUIGuiWindow extends ContainerScreen<DwarfBlueprintGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private final static HashMap guistate = DwarfBlueprintGUIGui.guistate;

	/**
	 * ContainerScreen centres the 176 by 166 frame set here. In a 400 by 300 window the origin
	 * comes out at (112, 67), and every position drawn below is an offset from that origin.
	 */
	public DwarfBlueprintGUIGuiWindow(DwarfBlueprintGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * Dims the world first, then lets ContainerScreen draw the layers, slots and labels. The
	 * hovered-slot tooltip is drawn last so it stays on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Each blit copies the whole texture, either 151 by 200 or 26 by 26 from (0, 0), into a
	 * texture declared with the same size, so nothing is scaled or cropped. Offsets can be
	 * negative or run past the 176-wide frame: the left tablet starts 38 pixels left of the
	 * origin.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// A white tint at full alpha with the default blend lets transparent parts of the textures
		// show what lies beneath them.
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -38, this.field_147009_r + -20, 0, 0, 151, 200, 151, 200);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + -20, 0, 0, 151, 200, 151, 200);

		// Eight small frames ring the big one drawn last at (123, 52). The diagonal ones are 36
		// pixels out on both axes, for example (87, 16) and (159, 88), and the straight ones are
		// 45 out, for example (123, 7) and (78, 52).
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + 16, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 159, this.field_147009_r + 16, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 123, this.field_147009_r + 7, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 168, this.field_147009_r + 52, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 159, this.field_147009_r + 88, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 123, this.field_147009_r + 97, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + 88, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 52, 0, 0, 26, 26, 26, 26);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/achievement_big.png"));
		this.func_238463_a_(ms, this.field_147003_i + 123, this.field_147009_r + 52, 0, 0, 26, 26, 26, 26);

		// Blending is switched back off so that later drawing is not blended by this pass's state.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is Escape in GLFW. Closing through the client player shuts the container as
	 * well as the screen. Returning true keeps the key away from the parent handler.
	 */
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

	/**
	 * Positions are relative to the frame origin, so the negative ones put "Blueprints" above and
	 * left of the frame, over the left tablet. -16777216 is opaque black in ARGB.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Blueprints", -13, -9, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Crafting Space", 87, -11, -16777216);
	}

	/**
	 * Key repeat is switched off after the parent close so it does not stay on for whatever screen
	 * comes next.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The buttons must be added after the parent init, because their positions read the origin it
	 * computes. The indices are not in top-to-bottom order. Rows sit 27 pixels apart: index 0 at
	 * 7, 1 at 34, 3 at 61, 4 at 88 and 5 at 115, with Exit, index 2, lower at 151. The index, not
	 * the row, picks the action on both sides.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 7, 81, 20,new StringTextComponent("-"), e -> {
			// The server gets the index and the block position, while the local call repeats the
			// same action on the client for the container's player.
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(0, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 34, 81, 20,new StringTextComponent("Monolith"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(1, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 151, 81, 20,new StringTextComponent("Exit"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(2, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 61, 81, 20,new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(3, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 88, 81, 20,new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(4, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 115, 81, 20,new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIGui.ButtonPressedMessage(5, x, y, z));
			DwarfBlueprintGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
	}
}
