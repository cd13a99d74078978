// Stand-in for Minecraft (not the real game): the key of a thing in a registry, as a dimension's key.
package net.minecraft.util;

import java.util.Objects;

public class RegistryKey<T> {
	private final ResourceLocation registry;
	private final ResourceLocation location;

	private RegistryKey(ResourceLocation registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	/** Keys are interned, as in the game: the same registry and location give the same key (so == compares them). */
	private static final java.util.Map<String, RegistryKey<?>> INTERNED = new java.util.concurrent.ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends net.minecraft.util.registry.Registry<T>> registry, ResourceLocation location) {
		return (RegistryKey<T>) INTERNED.computeIfAbsent(registry.location + " / " + location, k -> new RegistryKey<>(registry.location, location));
	}

	public static <T> RegistryKey<T> root(ResourceLocation location) {
		// Not interned here, unlike the game, so == fails between two such keys; equals still
		// matches.
		return new RegistryKey<>(new ResourceLocation("root"), location);
	}

	/** getLocation */
	public ResourceLocation func_240901_a_() {
		return location;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RegistryKey && ((RegistryKey<?>) o).registry.equals(registry) && ((RegistryKey<?>) o).location.equals(location);
	}

	@Override
	public int hashCode() {
		return Objects.hash(registry, location);
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + location + "]";
	}
}
