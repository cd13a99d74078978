/*
 * Shows a read-only info screen for the Troll: three stone tablet images side by side, ability
 * descriptions drawn as text over them, and two buttons. The constructor copies the world, the x,
 * y, z values and the player from the container. The background method draws the tablets and the
 * foreground method draws the text. The button handlers reuse the copied x, y, z and player: each
 * press is sent to the server as a ButtonPressedMessage and also handled locally by
 * TrollInfoGUIGui.handleButtonAction with the same index. Setup turns a flag on field_195559_v on,
 * and close turns the same flag off again.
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
public class TrollInfoGUIGuiWindow extends ContainerScreen<TrollInfoGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as TrollInfoGUIGui.guistate, not a copy, so a write through either
	 * name is seen by both.
	 */
	private static final HashMap<String, Object> guistate = TrollInfoGUIGui.guistate;

	public TrollInfoGUIGuiWindow(TrollInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// The button lambdas created in func_231158_b_ read these copied fields rather than the
		// container.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Everything is placed by offsets from field_147003_i and field_147009_r rather than by
		// these 176 by 166 sizes. The tablets span from -119 to 132 + 151 = 283 horizontally, so
		// they reach far outside this size.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Later draws cover earlier ones: func_230446_a_ is drawn beneath the superclass output
		// and func_230459_a_ on top of it.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to plain opaque white and enables standard alpha blending for the tablet
		// textures. Blending is disabled again at the end so it does not carry into later drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		
		// The texture is rebound before each draw, and the three draws differ only in x: +132, +6
		// and -119. Each is 151 by 200 with a matching texture size, so the whole image is drawn
		// at 1:1.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and is reported as handled. Any other
		// key goes to the superclass unchanged.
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
		this.field_230712_o_.func_238421_b_(ms, "Passive", (float) -65, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", (float) 54, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", (float) 176, (float) -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", (float) -110, (float) -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", (float) -110, (float) -2, -16777216); //Title
		this.field_230712_o_.func_238421_b_(ms, " If the Troll is standing", (float) -110, (float) 7, -16777216); //1st of 5 lines
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) 33, (float) -2, -16777216); //Title
		this.field_230712_o_.func_238421_b_(ms, " The Troll gains", (float) 33, (float) 7, -16777216); //1st of 5 lines
		this.field_230712_o_.func_238421_b_(ms, " Speed II for 10 sec", (float) 33, (float) 16, -16777216); //2nd of 5 lines
		this.field_230712_o_.func_238421_b_(ms,  " and stuns the first", (float) 33, (float) 25, -16777216); //3rd of 5 lines
		// The middle column puts its cooldown at y 61 and 70, right after the active text, and
		// uses the space from y 88 for a passive section. The outer columns put their cooldowns at
		// y 142 and 151.
		this.field_230712_o_.func_238421_b_(ms, "Cooldown: ", (float) 33, (float) 61, -16777216); //Title
		this.field_230712_o_.func_238421_b_(ms, "Active:", (float) 159, (float) -2, -16777216); //Title
		this.field_230712_o_.func_238421_b_(ms,  "400 ticks", (float) 33, (float) 70, -16777216); //Ability ticks
		// Ability names share a row at y -11, between the headings at -20 and the section titles
		// at -2. They use their own colour values instead of the body text's -16777216.
		this.field_230712_o_.func_238421_b_(ms, "The Troll Rule", (float) -83, (float) -11, -16751104);  //Ability names
		this.field_230712_o_.func_238421_b_(ms,  "Gold Rush", (float) 66, (float) -11, -3407872); //Same as above
		this.field_230712_o_.func_238421_b_(ms, "Pillar of Stone", (float) 181, (float) -11, -16750951); //Same as above
		this.field_230712_o_.func_238421_b_(ms, " are given Slowness", (float) 159, (float) 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " trolls are given", (float) 159, (float) 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Speed I for 6 sec.", (float) 159, (float) 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " I & Weakness I for", (float) 159, (float) 88, -16777216);
		// Continues the middle column's active text at y 34, after the y 25 line above, and the y
		// 43 line at the end of the method follows it.
		this.field_230712_o_.func_238421_b_(ms, " entity hit for 5 sec", (float) 33, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " the Troll's Curse", (float) 159, (float) 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 6 seconds while all", (float) 159, (float) 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (+ 1%)", (float) 159, (float) 124, -3110134);  
		this.field_230712_o_.func_238421_b_(ms, " The Troll summons a", (float) 159, (float) 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " stone pillar that", (float) 159, (float) 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " creates an aura ", (float) 159, (float) 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " which effects all", (float) 159, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) 159, (float) 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "320 ticks", (float) 159, (float) 151, -16777216); //Ability ticks
		// Continues the left column's passive text from y 7 downward: 16, 25, 34, and then " are
		// wearing a hat." at 43 further down.
		this.field_230712_o_.func_238421_b_(ms, " in direct sunlight they", (float) -110, (float) 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Freeze until they move", (float) -110, (float) 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " out of it unless they", (float) -110, (float) 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " nearby targets in a", (float) 159, (float) 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 3x3 space with the", (float) 159, (float) 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " where all non-trolls", (float) 159, (float) 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Whenever the Troll", (float) 33, (float) 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " hits an entity, that", (float) 33, (float) 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " entity gets marked", (float) 33, (float) 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " If the Troll hits ", (float) -110, (float) 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " an entity marked with", (float) -110, (float) 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Maul they heal for ", (float) -110, (float) 79, -16777216);
		// Shares y 79 with " Maul they heal for " and starts at x -12, so the percentage reads
		// inline after that line in a separate colour.
		this.field_230712_o_.func_238421_b_(ms, " (10%)", (float) -12, (float) 79, -14839719);
		this.field_230712_o_.func_238421_b_(ms, " of the targets max-", (float) -110, (float) 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " health consuming the", (float) -110, (float) 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Mark dealing", (float) -110, (float) 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", (float) -110, (float) 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " are wearing a hat.", (float) -110, (float) 43, -16777216);
		// Same inline trick: y 106 matches " Mark dealing", with the value starting at x -39 just
		// after it.
		this.field_230712_o_.func_238421_b_(ms, "2 (+ 2%)", (float) -39, (float) 106, -3110134);
		this.field_230712_o_.func_238421_b_(ms, " bonus damage to the", (float) -110, (float) 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " target.", (float) -110, (float) 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", (float) -110, (float) 151, -16777216); //Ability ticks
		this.field_230712_o_.func_238421_b_(ms, " by Maul.", (float) 33, (float) 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive: ", (float) 33, (float) 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " while it's active.", (float) 33, (float) 43, -16777216);	
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns the field_195559_v flag back off, undoing what setup turned on, so it does not
		// outlast this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Setup runs again whenever the screen is re-initialised, which rebuilds both buttons from
		// the current field_147003_i and field_147009_r.
		minecraft.field_195559_v.func_197967_a(true);
		// The tablets span y -29 to 171, so Back at +178 sits 7 pixels below the left tablet. The
		// 9-wide "i" button sits on the left tablet's top-left corner at -119, -29.
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// The index (0 here, 1 for "i") is the only thing in either call that tells the two
			// buttons apart, so the server message and the local handler must receive the same
			// value.
			CreracesMod.PACKET_HANDLER.sendToServer(new TrollInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			TrollInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 119, this.field_147009_r - 29, 9, 20, new StringTextComponent("i"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new TrollInfoGUIGui.ButtonPressedMessage(1, x, y, z));
			TrollInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
