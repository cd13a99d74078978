/*
 * Switches the player's TrailState between 0 and 1 and reports the result in chat. TrailState is a
 * double compared exactly to 0, so a stored 2 or 0.5 takes the else branch and is reset to 0.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class RaceTrailToggleProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key holding null ends the call without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RaceTrailToggle!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Trail off (0) turns it on (1); any trail state turns it off
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 0) {
			{
				double _setval = 1;
				// Without the capability, nothing is written, but the ON message is still sent.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TrailState = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a player is told, and only when func_201670_d() on its world is false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Race Trail: \u00A7aON"), (false));
		} else {
			{
				double _setval = 0;
				// The write is skipped without the capability, while the OFF message still
				// follows.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TrailState = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Race Trail: \u00A7cOFF"), (false));
		}
	}
}
