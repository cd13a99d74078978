/*
 * At the end of every player tick, the nested GlobalTrigger packs the player's position, world,
 * entity and event into a map and calls executeProcedure. For a server-side player whose IsRace is
 * 11 and who has the Speed effect, the procedure runs the six GiantAY procedures in a fixed order,
 * all with one shared map of world and coordinates.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class GiantUnstoppableForceProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase runs, so the work happens once per player tick rather than twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				// Positions are boxed as Double; the event entry is put in the map but
				// executeProcedure never reads it.
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// World, x, y, z and entity must be non-null; an absent key logs a warning, and a null
		// value returns without one.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure GiantUnstoppableForce!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure GiantUnstoppableForce!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure GiantUnstoppableForce!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure GiantUnstoppableForce!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GiantUnstoppableForce!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Unstoppable Force: while the Giant has its Speed it breaks all leaves in its path, one layer per GiantAY procedure
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11
				&& entity instanceof LivingEntity && ((LivingEntity) entity).func_70644_a(Effects.field_76424_c) && !world.func_201670_d()) {
			// The callees get the same boxed coordinate objects and no entity.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("world", world);
			$_dependencies.put("x", dependencies.get("x"));
			$_dependencies.put("y", dependencies.get("y"));
			$_dependencies.put("z", dependencies.get("z"));
			// The six calls run in the order n1, 0, 1, 2, 3, 4, all on this one map instance.
			GiantAYn1Procedure.executeProcedure($_dependencies);
			GiantAY0Procedure.executeProcedure($_dependencies);
			GiantAY1Procedure.executeProcedure($_dependencies);
			GiantAY2Procedure.executeProcedure($_dependencies);
			GiantAY3Procedure.executeProcedure($_dependencies);
			GiantAY4Procedure.executeProcedure($_dependencies);
		}
	}
}
