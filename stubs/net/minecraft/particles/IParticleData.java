// Stand-in for Minecraft (not the real game): a particle to show, with its options.
package net.minecraft.particles;

public interface IParticleData {
}
