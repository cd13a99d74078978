/*
 * Runs a one-shot platform teleport at the end of each player tick when the player's capability
 * allows it. GlobalTrigger packs the player's world, coordinates and entity into a string-keyed
 * map and passes it to executeProcedure. That method checks the entries, then reads TeleCooldown
 * and TeleToggle from the player-variables capability. When the cooldown is at most zero and the
 * toggle is on, it rewrites a 3x3 block area from the player's feet to five layers above. It then
 * moves the player one block up onto it, switches TeleToggle off and syncs, so later ticks skip
 * the work while the toggle stays off.
 */
package mc.sayda.creraces.procedures;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SafeTeleportProcedure {
	/**
	 * Expects "world" as IWorld, "entity" as Entity, and "x", "y", "z" each as Integer or Double;
	 * the first missing or null entry stops the call before any block changes.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning, while a key present with a null value returns
		// silently; both leave the world untouched.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure SafeTeleport!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure SafeTeleport!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure SafeTeleport!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure SafeTeleport!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure SafeTeleport!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integers are widened to double; any other boxed type, such as Float, fails the cast with
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		double tx = 0;
		double tz = 0;
		// The capability is fetched twice; when the entity has none, each read falls back to a
		// fresh PlayerVariables, so its default field values decide whether the branch runs.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).TeleCooldown <= 0)
				&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).TeleToggle))) {
			// tx and tz only mirror x and z; every BlockPos below floors its fractional
			// coordinates, so for x = 10.7 the offsets -1, 0 and +1 hit block columns 9, 10 and
			// 11.
			tx = x;
			tz = z;
			// clear a 3x3 column above the target and lay a floor beneath it
			world.func_180501_a(new BlockPos((x + 0), (y + 1), (z + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 1), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 1), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 1), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 1), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 1), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 1), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 1), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 1), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 2), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 2), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 2), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 2), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 2), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 2), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 2), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 2), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 2), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 3), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 3), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 3), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 3), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 3), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 3), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 3), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 3), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 3), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 4), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 4), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 4), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 4), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 4), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 4), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 4), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 4), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 4), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 5), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 5), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 5), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 5), (tz + 0)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y + 5), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 5), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 5), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y + 5), (tz - 1)), Blocks.field_150350_a.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y + 5), (tz + 1)), Blocks.field_150350_a.func_176223_P(), 3);
			// The floor layer sits at the player's own y, so with y = 64.0 it fills block row 64
			// while rows 65 to 69 get the other state; the centre takes field_150347_e and the
			// eight surrounding cells field_150348_b.
			world.func_180501_a(new BlockPos((tx + 0), (y), (tz + 0)), Blocks.field_150347_e.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y), (tz + 0)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y), (tz + 1)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y), (tz + 0)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 0), (y), (tz - 1)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y), (tz + 1)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y), (tz - 1)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx + 1), (y), (tz - 1)), Blocks.field_150348_b.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((tx - 1), (y), (tz + 1)), Blocks.field_150348_b.func_176223_P(), 3);
			{
				Entity _ent = entity;
				// Moves the entity to y+1, onto the floor just placed; x and z keep their
				// fractional parts, so the player stays at the same spot within the centre column.
				_ent.func_70634_a((tx), (y + 1), (tz));
				// Server players additionally get the same coordinates passed through
				// field_71135_a, together with the entity's field_70177_z and field_70125_A and an
				// empty set.
				if (_ent instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((tx), (y + 1), (tz), _ent.field_70177_z,
							_ent.field_70125_A, Collections.emptySet());
				}
			}
			{
				// A separate effectively final local is needed because the lambda below captures
				// it.
				boolean _setval = false;
				// Clearing TeleToggle after the move is what stops the next tick from rebuilding
				// and teleporting again; if the capability is absent, both the write and the sync
				// are skipped.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((CreracesModVariables.PlayerVariables) capability).TeleToggle = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}

	/**
	 * The annotation lets Forge register this nested class's static handler on its event bus
	 * without explicit registration code.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player tick events fire in a START and an END phase; filtering to END runs the
			// procedure once per tick, after the player's own update.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// A new map is built each tick and carries doubles for x, y and z, so
				// executeProcedure takes its Double branch for each coordinate.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				// Runs with the position as of the end of this tick, so the floor is built under
				// where the player stands at that moment.
				executeProcedure(dependencies);
			}
		}
	}
}
