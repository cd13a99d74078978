/*
 * Calls func_71053_j on the entity when it is a PlayerEntity; any other entity is left untouched.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class CloseGUIProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity returns early, and the warning is logged only when the key is absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure CloseGUI!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
