/*
 * Returns true only for a player entity that passes func_211513_k(4). A non-player entity, a null
 * value or an absent entity key gives false.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class ShowDebugOptionsProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ShowDebugOptions!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The debug options are for operators only (op level 4, as /creraces and /raceconfig)
		return entity instanceof PlayerEntity && entity.func_211513_k(4);
	}
}
