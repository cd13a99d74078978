package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

public class AllowSelectProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing entity answers false, so the selection is refused.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure AllowSelect!");
			return false;
		}
		// Unlike the numbered AllowSelect procedures, this one needs no world and reads no ban
		// flag. Only an already chosen race refuses.
		Entity entity = (Entity) dependencies.get("entity");
		// the Human (the default) and the fairy talents (the Fairy itself was allowed on its own selector) are never banned
		return !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace;
	}
}
