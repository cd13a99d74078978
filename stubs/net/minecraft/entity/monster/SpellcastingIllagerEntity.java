// Stand-in for Minecraft (not the real game): an illager that casts spells, a monster (named by the mod's karma check only).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class SpellcastingIllagerEntity extends MonsterEntity {
	protected SpellcastingIllagerEntity(EntityType<? extends SpellcastingIllagerEntity> type, World world) {
		super(type, world);
	}
}
