/*
 * Applies two potion effects at amplifier 0 to the entity passed in through the dependency map.
 * Anything that is not a LivingEntity is left untouched.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class PufferfishJuiceEffectProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns without a warning; only an absent key
		// is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure PufferfishJuiceEffect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Pufferfish juice lets its drinker breathe under water for 30 seconds, with the pufferfish's nausea for 5.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76427_o, (int) 600, (int) 0));
		// Both checks test the same entity, so a living entity always gets both effects and any
		// other entity gets neither.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, (int) 100, (int) 0));
	}
}
