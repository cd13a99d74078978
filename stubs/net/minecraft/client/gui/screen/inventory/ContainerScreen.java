// Stand-in for Minecraft's client (not the real game): a screen over a container, centred in the window.
package net.minecraft.client.gui.screen.inventory;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.server.Main;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
	protected final T field_147002_h;
	protected final PlayerInventory field_213127_e;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i, field_147009_r;

	public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
		super(title);
		this.field_147002_h = container;
		this.field_213127_e = inventory;
	}

	@Override
	protected void func_231160_c_() {
		field_147003_i = (field_230708_k_ - field_146999_f) / 2;
		field_147009_r = (field_230709_l_ - field_147000_g) / 2;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		func_230450_a_(ms, partialTicks, mouseX, mouseY);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		func_230451_b_(ms, mouseX, mouseY);
	}

	protected abstract void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY);

	/**
	 * Empty here, so no title or inventory label is recorded; the game's default draws both.
	 */
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
	}

	/**
	 * Empty, where the game draws the hovered slot's item tooltip.
	 */
	protected void func_230459_a_(MatrixStack ms, int mouseX, int mouseY) {
	}

	/** Also lists the non-empty slots, with the server container's contents as the game syncs them to the client. */
	@Override
	public List<String> describe() {
		List<String> lines = super.describe();
		Container server = Main.player.field_71070_bA;
		for (Slot slot : (server != null && server.field_75152_c == field_147002_h.field_75152_c ? server : field_147002_h).field_75151_b)
			if (!slot.func_75211_c().func_190926_b())
				lines.add("slot " + slot.field_75222_d + ": " + slot.func_75211_c());
		return lines;
	}
}
