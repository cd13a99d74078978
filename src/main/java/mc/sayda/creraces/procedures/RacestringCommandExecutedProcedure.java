/*
 * Stores the command's "value" string argument in the player's RaceStringInput and echoes the
 * stored value back in chat. Both the command context and the entity must be in the dependency
 * map, and a missing or null one ends the call.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class RacestringCommandExecutedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key mapped to null returns silently; only an absent key is logged.
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				CreracesMod.LOGGER.warn("Failed to load dependency arguments for procedure RacestringCommandExecuted!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RacestringCommandExecuted!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		{
			String _setval = (new Object() {
				public String getText() {
					try {
						// StringArgumentType.getString throws IllegalArgumentException when the
						// command has no argument by that name, and that case stores an empty
						// string.
						return StringArgumentType.getString(arguments, "value");
					} catch (IllegalArgumentException e) {
						return "";
					}
				}
			}.getText());
			// Without the capability, nothing is stored.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceStringInput = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The echo reads the value back from the capability rather than from the argument. With no
		// capability, it shows the RaceStringInput of a fresh PlayerVariables.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceString: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).RaceStringInput), (false));
	}
}
