// Stand-in for Minecraft (not the real game): a brewed potion type.
package net.minecraft.potion;

import java.util.List;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Potion extends ForgeRegistryEntry<Potion> {
	private final List<EffectInstance> effects;

	public Potion(EffectInstance... effects) {
		this.effects = List.of(effects);
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}
}
