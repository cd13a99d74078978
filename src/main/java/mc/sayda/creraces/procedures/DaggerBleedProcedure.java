package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class DaggerBleedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DaggerBleed!");
			return;
		}
		// Only living entities take the effect. 60 ticks at 20 a second gives the 3 seconds, and
		// amplifier 0 is the first level.
		Entity entity = (Entity) dependencies.get("entity");
		// The predator dagger makes its target bleed (harm over time) for 3 seconds.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, (int) 60, (int) 0));
	}
}
