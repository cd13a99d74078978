// Stand-in for Minecraft (not the real game): a named block-state property with its allowed values.
package net.minecraft.state;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;

	protected Property(String name, Class<T> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	public String func_177701_a() {
		return name;
	}

	/** The values a state may hold (the DryadExpansionPanel procedure calls it by this readable name). */
	public abstract Collection<T> getAllowedValues();

	/**
	 * Just the name here; the game's text also lists the class and values.
	 */
	@Override
	public String toString() {
		return name;
	}
}
