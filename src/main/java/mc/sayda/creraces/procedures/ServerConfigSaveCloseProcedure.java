/*
 * When world.func_201670_d() is false, pushes the shared map variables out through syncData, then
 * calls func_71053_j on the entity if it is a player. The close step runs whatever func_201670_d()
 * returns, and a non-player entity still triggers the sync.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.IWorld;

public class ServerConfigSaveCloseProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key mapped to null returns silently; only an absent key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure ServerConfigSaveClose!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ServerConfigSaveClose!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Saves the server config (sent to every client) and closes the screen
		if (!world.func_201670_d())
			CreracesModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
