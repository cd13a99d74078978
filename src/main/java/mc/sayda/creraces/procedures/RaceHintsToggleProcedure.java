/*
 * Flips the player's UseHints flag and announces the new state in chat. The current flag is read
 * with a fresh PlayerVariables as the fallback. The opposite value is then stored and synced
 * through syncPlayerVariables, but only when the capability is attached.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class RaceHintsToggleProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key holding null ends the call silently; only an absent key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RaceHintsToggle!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).UseHints) {
			{
				boolean _setval = (false);
				// Without the capability, nothing is stored, but the OFF message is still sent.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UseHints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a player gets the message, and only while func_201670_d() on its world is
			// false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Race Hints: \u00A7cOFF"), (false));
		} else {
			{
				boolean _setval = (true);
				// Without the capability, this write is skipped and the ON message still follows.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UseHints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Race Hints: \u00A7aON"), (false));
		}
	}
}
