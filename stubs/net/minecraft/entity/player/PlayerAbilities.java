// Stand-in for Minecraft (not the real game): what a player may do (fly, ...).
package net.minecraft.entity.player;

public class PlayerAbilities {
	public boolean field_75100_b;
	public boolean field_75101_c;
}
