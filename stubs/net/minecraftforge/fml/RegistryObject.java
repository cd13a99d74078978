// Stand-in for Forge (not the real Forge): a handle to a registered object; get() gives it.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
	private final T value;

	private RegistryObject(T value) {
		this.value = value;
	}

	/** Stand-in only: a handle to an object the stand-in made itself. */
	public static <T> RegistryObject<T> of(T value) {
		return new RegistryObject<>(value);
	}

	@Override
	public T get() {
		return value;
	}
}
