/*
 * Returns the negation of the entity's HasChoosenRace flag, read with a fresh PlayerVariables as
 * the fallback. It is the exact complement of ShowFarProcedure, except that a missing entity makes
 * both return false.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

public class ShowCloseProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ShowClose!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// no race chosen yet: the arrows sit close beside the Select button
		return !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace;
	}
}
