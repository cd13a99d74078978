// Stand-in for Minecraft (not the real game): a piece of chat text.
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
