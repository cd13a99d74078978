// Stand-in for Minecraft (not the real game): the movement controller of a flying mob (moves in three dimensions).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class FlyingMovementController extends MovementController {
	public FlyingMovementController(MobEntity mob, int maxTurn, boolean hoversInPlace) {
		// Both extra arguments are ignored here.
		super(mob);
	}
}
