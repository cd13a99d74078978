/*
 * Debug action that flips the entity's RaceStyle between 0 and 1 and reports the new style to a
 * player entity. It acts only when world.func_201670_d() is false.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class DebugLegacyProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DebugLegacy!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DebugLegacy!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Legacy: switches the race style between the current (0) and the legacy (1) one
		if (!world.func_201670_d()) {
			// Only an exact 0 leads to Legacy; any other value, such as 2, goes to 0 and reports
			// Current. Without the capability, the read falls back to a fresh PlayerVariables and
			// the writes in ifPresent do nothing.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 0) {
				{
					double _setval = 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceStyle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The message is sent even when ifPresent wrote nothing, and it is sent only to a
				// PlayerEntity whose world's func_201670_d() is false.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceStyle: Legacy"), (false));
			} else {
				{
					// Each branch writes and syncs once, so a toggle issues a single sync.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceStyle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceStyle: Current"), (false));
			}
		}
	}
}
