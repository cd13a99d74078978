/*
 * Lets a player who has already chosen a race pick again. It clears HasChoosenRace, calls
 * func_190918_g(1) on the passed item stack, tells the player, and hands off to
 * OpenHumanSelectorGUIProcedure with the same world, position and entity. All six dependencies
 * must be present. The whole procedure returns early when world.func_201670_d() is true, so the
 * flag change, the stack call and the hand-off all happen on the other side only. A player without
 * a chosen race gets a message instead, and the stack is left alone.
 */
package mc.sayda.creraces.procedures;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class RaceResetProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key mapped to null returns silently; only an absent key logs a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure RaceReset!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure RaceReset!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure RaceReset!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure RaceReset!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RaceReset!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				CreracesMod.LOGGER.warn("Failed to load dependency itemstack for procedure RaceReset!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each coordinate must be a boxed Integer or Double, and any other type fails the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Returning here keeps every later step from running while func_201670_d() is true.
		if (world.func_201670_d())
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			{
				boolean _setval = false;
				// With no capability, the flag is not cleared, yet the stack call, the message and
				// the selector below still run.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			((itemstack)).func_190918_g((int) 1);
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You may choose your race again!"), (false));
			// A new map is built from the local values with exactly five keys; itemstack is not
			// passed on, and x, y and z go in as Double.
			OpenHumanSelectorGUIProcedure.executeProcedure(Stream
					.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
							new AbstractMap.SimpleEntry<>("z", z), new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		} else {
			// On this path the stack is not touched and no selector opens.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You have not chosen a race yet!"), (true));
		}
	}
}
