// Stand-in for Forge's registries (not the real Forge): fills @ObjectHolder fields after registration, as Forge does.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class ObjectHolderRegistry {
	public static void applyObjectHolders(List<Class<?>> classes) {
		for (Class<?> c : classes) {
			Field[] fields;
			try {
				fields = c.getDeclaredFields();
			} catch (Throwable e) {
				continue;
			}
			for (Field f : fields) {
				// A class-level @ObjectHolder is ignored here, though Forge uses it to fill fields
				// by name.
				ObjectHolder holder = f.getAnnotation(ObjectHolder.class);
				if (holder == null || !Modifier.isStatic(f.getModifiers()))
					continue;
				ResourceLocation name = new ResourceLocation(holder.value());
				for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
					Object value = registry.getValue(name);
					if (value != null && f.getType().isInstance(value))
						StaticFields.set(f, value);
				}
			}
		}
	}
}
