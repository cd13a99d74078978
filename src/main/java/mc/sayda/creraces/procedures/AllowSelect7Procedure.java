/*
 * Reports whether race 7 may be selected. That requires HasChoosenRace false on the entity and not
 * both BanRace7 and BanRaceAny in the world's map variables.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;

public class AllowSelect7Procedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure AllowSelect7!");
			return false;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure AllowSelect7!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Turning on either flag alone changes nothing here. A null dependency makes the result
		// false before the capability or the map variables are read.
		return !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace
				&& !(CreracesModVariables.MapVariables.get(world).BanRace7 && CreracesModVariables.MapVariables.get(world).BanRaceAny);
	}
}
