// Stand-in for Forge (not the real Forge): registers a capability and fills the mod's @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.StaticFields;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	/**
	 * Registering a type twice makes a new capability and refills the fields; Forge throws
	 * IllegalArgumentException instead.
	 */
	public <T> Capability<T> register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(type.getName(), storage, factory);
		for (Class<?> c : ModList.get().getModClasses())
			for (Field f : c.getDeclaredFields()) {
				CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
				if (inject != null && inject.value() == type)
					StaticFields.set(f, capability);
			}
		return capability;
	}
}
