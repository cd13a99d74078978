/*
 * Raises the entity's RaceRanking by one on the server, capped at 3, and tells a player either the
 * new rank or that the cap is reached. The rank is read three times: for the cap check, to compute
 * the sum, and after the synced write for the message.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class DebugRankupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world or entity ends the call; only a missing key logs a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DebugRankup!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DebugRankup!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Rankup: one race rank up, to the highest rank (3)
		if (!world.func_201670_d()) {
			// Example: rank 2 passes and becomes 3, while rank 3 fails and gets the capped
			// message. A rank above 3 also lands in the else branch and is left unchanged.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking < 3) {
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking + 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceRanking = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The rank is cast to int for display, so a stored 3.0 prints as 3.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceRanking: " + (int) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking), (false));
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceRanking is already at its highest (3)!"), (false));
			}
		}
	}
}
