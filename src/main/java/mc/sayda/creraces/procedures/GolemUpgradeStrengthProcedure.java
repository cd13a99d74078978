/*
 * Buys the next Skill1Level upgrade with skill points, on the server only, and then hands the
 * entity to the golem attribute procedure. The price is 250 doubled once per level already owned,
 * and buying stops once the level reaches 4. Each change is written and synced through the
 * player-variables capability, points first and level second.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;

public class GolemUpgradeStrengthProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value under an existing key ends the call with no warning; the log line is only
		// for an absent key.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure GolemUpgradeStrength!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GolemUpgradeStrength!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// the Strength upgrade of the Golem Tablet: 250, 500, 1000, 2000 skill points for levels 1-4
		double cost = 250 * Math.pow(2, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level);
		if (!world.func_201670_d() && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= cost
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level < 4) {
			{
				// Without the capability the reads use a fresh PlayerVariables and ifPresent skips
				// the write, so nothing is stored.
				double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - cost);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level + 1);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Skill1Level = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				// Runs after the level write, so the attribute procedure reads the new
				// Skill1Level.
				GolemAttributesProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
