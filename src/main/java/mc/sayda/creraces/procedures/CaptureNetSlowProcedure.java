/*
 * Puts a potion effect on the entity passed in when that entity is a LivingEntity; any other
 * entity is left alone.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class CaptureNetSlowProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity returns early, and the warning is logged only when the key is absent from
		// the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure CaptureNetSlow!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The capture net holds what it hits: Slowness IV for 4 seconds.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 80, (int) 3));
	}
}
