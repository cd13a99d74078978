/*
 * Builds the client-side info screen for the Velox. Three copies of one tablet image form three
 * panels, and fixed strings fill them with a passive, a primary and a secondary ability
 * description. Three buttons send ids 0 to 2. As in the Undead screen, the constructor copies
 * world, x, y, z and the player from the container. Each button both sends a ButtonPressedMessage
 * to the server through CreracesMod.PACKET_HANDLER and calls VeloxInfoGUIGui.handleButtonAction
 * locally with the same id; none is gated by a procedure.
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
public class VeloxInfoGUIGuiWindow extends ContainerScreen<VeloxInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * x, y, z and entity are set once in the constructor and are what each button sends with its
	 * id.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = VeloxInfoGUIGui.guistate;

	public VeloxInfoGUIGuiWindow(VeloxInfoGUIGui.GuiContainerMod container, PlayerInventory inventory,
			ITextComponent text) {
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
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// White colour and blending are set before the panels, and blending is turned off after
		// the last one.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same texture is bound three times and drawn at x +132, +6 and -119, each 151 wide,
		// so neighbours overlap. The middle panel ends at 157, 25 columns past where the right one
		// starts. The left one ends at 32, 26 columns into the middle one. Draw order puts the
		// middle panel over the right and the left panel over the middle.
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed by calling func_71053_j on field_71439_g and returning true;
		// other keys go to the superclass.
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
		// Headings at x -65, 54 and 176 on y -20 name the three columns, and the body text uses x
		// -110, 33 and 159 with a 9-unit line step. Calls are not in reading order, so to edit a
		// sentence, find the strings sharing its y. For example, " Every 3rd attack deals" is at
		// (-110, 79), then " 2 (+ 2%)" at (-110, 88) and " extra damage" at (-65, 88) on the next
		// row.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Every 3rd attack deals", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " based on the targets", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " extra damage", -65, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " max-health", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " hits something then the", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 33, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Dashes a few blocks", 33, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " forward and inflicts", 33, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " damage from the", 33, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " dealing ", 33, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cost:", 33, 142, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -100 Energy", 33, 151, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Velox slashes ", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " around themselves in", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " an aoe hit dealing", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " damage to", 204, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cost:", 159, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " -80 Energy", 159, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, ", but ", -21, 106, -16777216);
		// The ability names use colours other than the body's -16777216 (0xFF000000): -16751104 is
		// 0xFF006600, -3407872 is 0xFFCC0000 and -16750951 is 0xFF006699.
		this.field_230712_o_.func_238421_b_(ms, "Foul Play", -70, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Slash n Dash", 60, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Crescent Slash", 184, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " The Velox also takes 2", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " damage to all hit.", 33, 124, -16777216);
		// Starts the left column at y -2, one 9-unit row under the "Foul Play" name at -11.
		this.field_230712_o_.func_238421_b_(ms, "Innate: ", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " If the Velox is ", -110, 7, -16777216);
		// Coloured number fragments share rows with black text at fixed x offsets; for example, "
		// (10%)" at -53 and ", but " at -21 sit on row 106 beside " max-health". Rewording a row
		// therefore means moving the fragments after it by hand.
		this.field_230712_o_.func_238421_b_(ms, " 2 (+ 2%)", -110, 88, -3110134);
		this.field_230712_o_.func_238421_b_(ms, " decays unless the user", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " (10%)", -53, 106, -14839719);
		this.field_230712_o_.func_238421_b_(ms, " countdown resets.", -110, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "3 (+ 4%)", 78, 115, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " sneaking they'll turn", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invis for the duration.", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " starting location", 33, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " of the ability", 33, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Gains +20 Energy on", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " extra damage from Iron", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " tools and Armor.", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " each entity killed &", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 2 (+ 2%)", 159, 34, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " all entities hit.", 159, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Deals", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 4 (+ 4%)", 188, 61, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " damage", 232, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " to any entity who ", 159, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " is marked with ", 159, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Foul Play.", 159, 88, -16777216);
		// Sits on the row of the "^" button placed at (-119, 151).
		this.field_230712_o_.func_238421_b_(ms, " How does Energy work?", -112, 155, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " any entity the Velox", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " attacks gets marked ", 33, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with Foul Play.", 33, 43, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) from func_231158_b_ after the superclass call.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Turned on here and off in func_231164_f_; the two must stay paired.
		minecraft.field_195559_v.func_197967_a(true);
		// "< Back" (id 0) is 55 by 20 at (-119, 178), just below the panels, which start at -29
		// and are 200 high, ending at 171.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20,
				new StringTextComponent("< Back"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new VeloxInfoGUIGui.ButtonPressedMessage(0, x, y, z));
					VeloxInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
				}));
		// "^" (id 1) is 9 wide at (-119, 151), beside the Energy question text.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 151, 9, 20,
				new StringTextComponent("^"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new VeloxInfoGUIGui.ButtonPressedMessage(1, x, y, z));
					VeloxInfoGUIGui.handleButtonAction(entity, 1, x, y, z);
				}));
		// "i" (id 2) sits at (-119, -29), the top-left corner of the left panel.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + -29, 9, 20,
				new StringTextComponent("i"), e -> {
					CreracesMod.PACKET_HANDLER.sendToServer(new VeloxInfoGUIGui.ButtonPressedMessage(2, x, y, z));
					VeloxInfoGUIGui.handleButtonAction(entity, 2, x, y, z);
				}));
	}
}
