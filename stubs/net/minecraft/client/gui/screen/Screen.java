// Stand-in for Minecraft's client (not the real game): a screen with buttons; its text and buttons can be listed.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends net.minecraft.client.gui.AbstractGui {
	protected final ITextComponent field_230704_d_;
	public final List<Widget> buttons = new ArrayList<>();
	protected Minecraft field_230706_i_;
	public int field_230708_k_, field_230709_l_;
	protected FontRenderer field_230712_o_ = new FontRenderer();

	protected Screen(ITextComponent title) {
		this.field_230704_d_ = title;
	}

	public ITextComponent func_231171_q_() {
		return field_230704_d_;
	}

	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		buttons.clear();
		func_231160_c_();
	}

	protected void func_231160_c_() {
	}

	/**
	 * Only listed in buttons; the game also adds it to the children that receive input.
	 */
	protected <T extends Widget> T func_230480_a_(T button) {
		buttons.add(button);
		return button;
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		for (Widget button : buttons)
			button.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	public void func_230446_a_(MatrixStack ms) {
	}

	public void func_231023_e_() {
	}

	public void func_231164_f_() {
	}

	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Escape always closes; the game first checks shouldCloseOnEsc, moves focus on Tab and
		// passes other keys on.
		if (key == 256) {
			field_230706_i_.func_147108_a(null);
			return true;
		}
		return false;
	}

	/** What the screen shows now: the text it draws and its visible buttons, as the host prints them. */
	public List<String> describe() {
		field_230712_o_.drawn.clear();
		buttons.forEach(b -> b.shown = false);
		func_230430_a_(new MatrixStack(), 0, 0, 0);
		List<String> lines = new ArrayList<>(field_230712_o_.drawn);
		for (int i = 0; i < buttons.size(); i++)
			if (buttons.get(i).shown)
				lines.add("button " + i + ": [" + buttons.get(i).func_230458_i_().getString() + "]");
		return lines;
	}
}
