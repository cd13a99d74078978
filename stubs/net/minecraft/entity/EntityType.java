// Stand-in for Minecraft (not the real game): a kind of entity, registered by name.
package net.minecraft.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	@Override
	public String toString() {
		return getRegistryName() == null ? "entity" : getRegistryName().toString();
	}
}
