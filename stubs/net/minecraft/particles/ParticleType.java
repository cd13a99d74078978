// Stand-in for Minecraft (not the real game): a kind of particle; drawing it does nothing here.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T> extends ForgeRegistryEntry<ParticleType<?>> {
}
