// Stand-in for Minecraft (not the real game): a world's saved data; save() writes it as NBT, and a later load reads it back.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;

public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> loaded = new HashMap<>();
	/**
	 * Saved data stays in memory here; the game writes files.
	 */
	private final Map<String, CompoundNBT> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
		return (T) loaded.computeIfAbsent(name, n -> {
			T data = factory.get();
			if (saved.containsKey(n))
				data.func_76184_a(saved.get(n).func_74775_l("data"));
			return data;
		});
	}

	public void func_212775_b() {
		loaded.forEach((name, data) -> {
			if (data.func_76188_b()) {
				CompoundNBT file = new CompoundNBT();
				file.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
				saved.put(name, file);
				data.func_76186_a(false);
			}
		});
	}

	public void unloadAll() {
		func_212775_b();
		loaded.clear();
	}
}
