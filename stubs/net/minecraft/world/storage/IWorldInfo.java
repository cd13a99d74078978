// Stand-in for Minecraft (not the real game): a world's saved properties.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public interface IWorldInfo {
	/** getGameRulesInstance */
	GameRules func_82574_x();
}
