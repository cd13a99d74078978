// Stand-in for Minecraft (not the real game): a tag, a named set of blocks or items.
package net.minecraft.tags;

public interface ITag<T> {
	/** contains */
	boolean func_230235_a_(T element);
}
