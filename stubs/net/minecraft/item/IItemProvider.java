// Stand-in for Minecraft (not the real game): something that stands for an item.
package net.minecraft.item;

public interface IItemProvider {
	Item func_199767_j();
}
