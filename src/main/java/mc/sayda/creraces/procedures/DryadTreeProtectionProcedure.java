/*
 * Applies a 250-tick (12.5 second), amplifier 0 effect to any living entity whose player
 * capability does not hold the dryad race value. An entity without the capability is judged by a
 * new default PlayerVariables.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class DryadTreeProtectionProcedure {
	/**
	 * A missing entity key logs a warning, while a null value returns without one.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DryadTreeProtection!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Anyone who is not a dryad (race 9.3) gets poisoned
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace
				!= 9.3) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, (int) 250, (int) (0)));
		}
	}
}
