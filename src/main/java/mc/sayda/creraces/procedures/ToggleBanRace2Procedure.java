/*
 * Flips BanRace2 in the world's map variables and calls syncData after it, only when
 * func_201670_d() returns false. An absent or null world dependency ends the call.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.world.IWorld;

public class ToggleBanRace2Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning; a key holding null returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure ToggleBanRace2!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Flipped on the server, which then sends the new value to every client
		if (!world.func_201670_d()) {
			CreracesModVariables.MapVariables.get(world).BanRace2 = !CreracesModVariables.MapVariables.get(world).BanRace2;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
