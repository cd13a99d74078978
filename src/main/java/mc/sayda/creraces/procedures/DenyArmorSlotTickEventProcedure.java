/*
 * Strips armor from every player whose IsRace is 19 at the end of each server tick. The nested
 * GlobalTrigger listens on the Forge event bus and calls executeProcedure with an empty map,
 * because the procedure finds its players through the current server, not through dependencies.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.ItemHandlerHelper;

public class DenyArmorSlotTickEventProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onServerTick(TickEvent.ServerTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				Map<String, Object> dependencies = new HashMap<>();
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
		// Returns when no server is current, so the tick handler never walks a null player list.
		if (mcserv == null)
			return;
		// a Slime cannot wear armor: whatever is in its armor slots goes back into its inventory
		for (ServerPlayerEntity entity : mcserv.func_184103_al().func_181057_v()) {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 19) {
				// Indexes 0 to 3 are the four armor slots. Each non-empty slot is cleared before
				// the same stack is handed back, so the item is never in both places; Forge drops
				// it at the player when the inventory has no room.
				for (int _slot = 0; _slot < 4; _slot++) {
					ItemStack _armor = entity.field_71071_by.field_70460_b.get(_slot);
					if (!_armor.func_190926_b()) {
						entity.field_71071_by.field_70460_b.set(_slot, ItemStack.field_190927_a);
						ItemHandlerHelper.giveItemToPlayer(entity, _armor);
					}
				}
			}
		}
	}
}
