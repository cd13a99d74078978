// Stand-in for Minecraft (not the real game): the game's own sounds that the mod names.
package net.minecraft.util;

public class SoundEvents {
	public static final SoundEvent field_187664_bz = new SoundEvent(new ResourceLocation("minecraft:entity.generic.drink"));
}
