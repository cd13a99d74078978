// Stand-in for Minecraft (not the real game): whether advanced tooltips are shown.
package net.minecraft.client.util;

public interface ITooltipFlag {
	boolean func_194127_a();
}
