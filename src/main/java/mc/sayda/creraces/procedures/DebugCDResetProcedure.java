/*
 * Debug action that sets UltimateCooldown, UltimateCooldown2 and PassiveCooldown to 0 in the
 * entity's player-variables capability and tells a player entity so. It acts only when
 * world.func_201670_d() is false.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class DebugCDResetProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DebugCDReset!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DebugCDReset!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// CDReset: the passive and both skill cooldowns are ready again
		if (!world.func_201670_d()) {
			{
				// Each field is written and synced in its own ifPresent, so one reset issues three
				// syncs.
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// PassiveCooldown is cleared here, although CooldownCountdownProcedure never
					// counts it down.
					capability.PassiveCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This test uses the entity's own world rather than the world dependency. A player
			// without the capability still gets the message even though nothing was changed.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Cooldowns: Reset!"), (false));
		}
	}
}
