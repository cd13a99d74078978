/*
 * Counts the player's two ultimate cooldowns and the multi-kill timer down by one on every player
 * tick. GlobalTrigger is registered through @Mod.EventBusSubscriber; it packs the player, its
 * world and the event into a dependency map and calls executeProcedure. That method changes values
 * only when world.func_201670_d() is false, and it syncs the capability once on each tick where
 * something changed.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CooldownCountdownProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The tick event fires in a START phase and an END phase, and filtering to END makes
			// each tick count once.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", entity.field_70170_p);
				dependencies.put("entity", entity);
				// The event is put into the map, but executeProcedure never reads it.
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure CooldownCountdown!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure CooldownCountdown!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		CreracesModVariables.PlayerVariables vars = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables());
		// the ability cooldowns and the multi-kill timer count down one a tick to 0; the streak ends with its timer
		if (!world.func_201670_d() && (vars.UltimateCooldown > 0 || vars.UltimateCooldown2 > 0 || vars.MultiKillTimer > 0)) {
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The clamp keeps results at 0 or above, so a cooldown of 2.5 goes to 1.5, then
				// 0.5, then 0.
				capability.UltimateCooldown = Math.max(0, capability.UltimateCooldown - 1);
				capability.UltimateCooldown2 = Math.max(0, capability.UltimateCooldown2 - 1);
				if (capability.MultiKillTimer > 0) {
					capability.MultiKillTimer = Math.max(0, capability.MultiKillTimer - 1);
					// The streak is cleared only on the tick where the timer reaches 0, not on
					// ticks where it was already 0.
					if (capability.MultiKillTimer == 0) {
						capability.MultiKill = 0;
						capability.MultiKillActive = false;
					}
				}
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
