/*
 * Keeps each player's stored Dimension value current. A nested event subscriber runs the procedure
 * when a player logs in and when a player changes dimension. The procedure writes the string form
 * of the value func_234923_W_ returns for the entity's world into the capability and syncs it, so
 * other code can read the player's dimension from the player variables.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class UpdateDimensionProcedure {
	/**
	 * The annotation registers both static handlers on the event bus, so they run without other
	 * wiring. Each passes the event's player as the entity dependency.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", event.getPlayer());
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", event.getPlayer());
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure UpdateDimension!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			String _setval = (entity.field_70170_p.func_234923_W_().toString());
			// If the entity lacks the capability, ifPresent does nothing and no sync is sent.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Dimension = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
