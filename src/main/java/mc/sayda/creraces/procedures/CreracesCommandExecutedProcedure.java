/*
 * Runs the /creraces subcommands against a target entity. It reads the command word, the target
 * and raceID from the brigadier CommandContext, then dispatches on the word to edit the target's
 * player-variables capability or to hand the target to another procedure. Each argument reader
 * returns a fallback instead of throwing. Replies go to the sender only when the sender is a
 * PlayerEntity whose world's func_201670_d() is false. The sender's x, y and z, not the target's,
 * are passed on to the screen procedures.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class CreracesCommandExecutedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure CreracesCommandExecuted!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure CreracesCommandExecuted!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure CreracesCommandExecuted!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure CreracesCommandExecuted!");
			return;
		}
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				CreracesMod.LOGGER.warn("Failed to load dependency arguments for procedure CreracesCommandExecuted!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure CreracesCommandExecuted!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The coordinates must each be an Integer or a Double.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The map must hold a CommandContext<CommandSource> under "arguments".
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// /creraces <command> <target> <raceID> (operators only)
		String command = (new Object() {
			public String getText() {
				try {
					// StringArgumentType.getString throws IllegalArgumentException when the
					// context has no argument of that name. The empty string then matches no
					// branch and gets the Unknown command reply.
					return StringArgumentType.getString(arguments, "command");
				} catch (IllegalArgumentException e) {
					return "";
				}
			}
		}.getText());
		Entity target = (new Object() {
			public Entity getEntity() {
				try {
					// A CommandSyntaxException is printed and turned into null, and the check
					// below answers null with "No target was found".
					return EntityArgument.func_197088_a(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity());
		double raceID = (new Object() {
			public double getNumber() {
				try {
					// A missing raceID reads as 0, so setrace without it sets race 0.
					return DoubleArgumentType.getDouble(arguments, "raceID");
				} catch (IllegalArgumentException e) {
					return 0;
				}
			}
		}.getNumber());
		if (target == null) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("No target was found"), (false));
			return;
		}
		// Words are compared with equals, so matching is case-sensitive and "SetRace" gets the
		// Unknown command reply.
		if ((command).equals("setrace")) {
			// setrace: the target becomes the race raceID, as if chosen
			{
				// IsRace and IsRace2 both take raceID. Example: raceID 3.7 is stored as 3.7, while
				// the reply truncates it to "race 3".
				double _setval = raceID;
				target.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsRace = _setval;
					capability.IsRace2 = _setval;
					capability.syncPlayerVariables(target);
				});
			}
			{
				// HasChoosenRace is set in a second ifPresent, so setrace syncs the target twice.
				// A target without the capability is not changed, but the reply is still sent.
				boolean _setval = (true);
				target.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(target);
				});
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(target.func_145748_c_().getString() + " is now the race " + (int) raceID), (false));
		} else if ((command).equals("ranking")) {
			// ranking: the target's race rank becomes raceID
			{
				double _setval = raceID;
				target.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceRanking = _setval;
					capability.syncPlayerVariables(target);
				});
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(target.func_145748_c_().getString() + " is now rank " + (int) raceID), (false));
		} else if ((command).equals("check")) {
			// check: the target is told its race
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", target);
				// check and swap pass only the target, with no world or coordinates.
				RaceMonocleSelfCheckProcedure.executeProcedure($_dependencies);
			}
		} else if ((command).equals("swap")) {
			// swap: the target's active skill pair moves on
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", target);
				SwapSkillsProcedure.executeProcedure($_dependencies);
			}
		} else if ((command).equals("test")) {
			// test: the target's resource and race values (see TestProcedure)
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				$_dependencies.put("entity", target);
				TestProcedure.executeProcedure($_dependencies);
			}
		} else if ((command).equals("stats")) {
			// stats: opens the race stats of the race raceID for the target
			{
				// InGUI is written before the call, so it already holds raceID when
				// OpenRaceStatsGUIProcedure runs.
				double _setval = raceID;
				target.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InGUI = _setval;
					capability.syncPlayerVariables(target);
				});
			}
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("entity", target);
				OpenRaceStatsGUIProcedure.executeProcedure($_dependencies);
			}
		} else if ((command).equals("debug")) {
			// debug: opens the debug screen for the target
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("entity", target);
				OpenDebugMenuProcedure.executeProcedure($_dependencies);
			}
		} else {
			// The reply lists the seven words accepted by the branches above.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Unknown command: " + command + " (setrace, ranking, check, swap, test, stats, debug)"), (false));
		}
	}
}
