/*
 * For a source entity of race 4, removes one from its PassiveStacks and syncs the change. If that
 * entity is a player on the server side, it also shows the new count in the action bar. Other
 * races, or a missing source entity, leave everything untouched.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class HarpyFeatherProjectileHitProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key mapped to null returns without logging.
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure HarpyFeatherProjectileHit!");
			return;
		}
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
			// The new value is computed once and written back inside ifPresent, so without the
			// capability the write is skipped. It is not clamped, so 0 becomes -1.
			double _setval = ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1);
			sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PassiveStacks = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
			// Math.round turns the stored double into a whole number, so 2.0 shows as "2". The
			// true flag sends the text to the action bar instead of chat.
			if (sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d())
				((PlayerEntity) sourceentity).func_146105_b(
						new StringTextComponent(("Stacks: §a"
								+ Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks))), (true));
		}
	}
}
