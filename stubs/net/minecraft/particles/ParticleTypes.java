// Stand-in for Minecraft (not the real game): the game's particle types the mod shows.
package net.minecraft.particles;

public class ParticleTypes {
	public static final BasicParticleType field_197633_z = new BasicParticleType(false);
	public static final BasicParticleType field_197605_P = new BasicParticleType(false);
	public static final BasicParticleType field_239813_am_ = new BasicParticleType(false);
}
