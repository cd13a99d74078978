package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

public class FairyInfoAllowProcedure {
	/**
	 * This returns false for race 5 and for a missing or null entity, and true for every other
	 * race.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure FairyInfoAllow!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// a Fairy searching the fairy tree for its talent (IsRace 5) reads only the talent of the orb it found
		return !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5);
	}
}
