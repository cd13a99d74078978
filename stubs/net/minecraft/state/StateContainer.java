// Stand-in for Minecraft (not the real game): the properties a block's states have, and its base state.
package net.minecraft.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class StateContainer<O, S> {
	private final Map<String, Property<?>> properties;
	private final S baseState;

	private StateContainer(Map<String, Property<?>> properties, Function<Map<Property<?>, Comparable<?>>, S> factory) {
		this.properties = properties;
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties.values())
			values.put(p, p.getAllowedValues().iterator().next());
		// Only the base state is made, each property at its first allowed value; the game makes a
		// state for every combination.
		this.baseState = factory.apply(values);
	}

	public S func_177621_b() {
		return baseState;
	}

	public Property<?> func_185920_a(String name) {
		return properties.get(name);
	}

	/** Readable name of {@link #func_185920_a(String)}, as the DryadExpansionPanel procedure calls it. */
	public Property<?> getProperty(String name) {
		return func_185920_a(name);
	}

	public static class Builder<O, S> {
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
		}

		public Builder<O, S> func_206894_a(Property<?>... added) {
			for (Property<?> p : added)
				properties.put(p.func_177701_a(), p);
			return this;
		}

		/** Builds the container; the factory makes a state from its property values. */
		public StateContainer<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
			return new StateContainer<>(properties, factory);
		}
	}
}
