// Stand-in for Minecraft (not the real game): the illusioner, a spellcasting illager (named by the mod's karma check only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class IllusionerEntity extends SpellcastingIllagerEntity {
	public IllusionerEntity(EntityType<? extends IllusionerEntity> type, World world) {
		super(type, world);
	}
}
