/*
 * Advances a player's selected skill pair by one step on each call, wrapping back to zero, with
 * the length of the cycle set by their RaceRanking. The entity comes from the dependencies map.
 * Its RaceRanking and SkillSelect are read through PLAYER_VARIABLES_CAPABILITY, falling back to a
 * fresh PlayerVariables when the capability is absent, and the new SkillSelect is written back and
 * synced through the same capability. After a change, a PlayerEntity gets a text message naming
 * the pair that is now active.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class SwapSkillsProcedure {
	/**
	 * Takes the procedure's inputs by key, and only "entity" is read; the call returns with no
	 * effect when that value is missing or null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A key that is present with a null value returns silently; only a key that is absent
			// logs the warning.
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure SwapSkills!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Rank 1 cycles SkillSelect 0 → 1 → 0. Each test reads the capability afresh, but the
		// tests form an else-if chain, so a value written in one branch is never tested again and
		// a call moves exactly one step. A SkillSelect outside the rank's cycle, such as 2 at rank
		// 1, matches no branch, so nothing changes and no message is sent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking == 1) {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					double _setval = (double) 1;
					// ifPresent writes only when the capability exists; if it is absent, nothing
					// is stored here, while the message below still depends only on the checks
					// before it.
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						// The sync is called inside the same lambda after the field is set, so it
						// runs with the new value already in place.
						capability.syncPlayerVariables(entity);
					});
				}
				// The message goes out only when the entity is a PlayerEntity and func_201670_d on
				// its field_70170_p returns false.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A3 & A4 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				{
					double _setval = (double) 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A1 & A2 Active!"), (true));
			}
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking == 2) {
			// Rank 2 cycles SkillSelect 0 → 1 → 2 → 0, which adds the A5 & A6 pair as a third
			// step.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					double _setval = (double) 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A3 & A4 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				{
					// From SkillSelect 1, rank 2 moves to 2 here, while rank 1 would instead have
					// reset to 0.
					double _setval = (double) 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A5 & A6 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 2) {
				{
					double _setval = (double) 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A1 & A2 Active!"), (true));
			}
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking == 3) {
			// Rank 3 cycles SkillSelect 0 → 1 → 2 → 3 → 0. For example, a call made while
			// SkillSelect is 2 sets it to 3 and reports A7 & A8.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					double _setval = (double) 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A3 & A4 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				{
					double _setval = (double) 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A5 & A6 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 2) {
				{
					double _setval = (double) 3;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A7 & A8 Active!"), (true));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 3) {
				{
					// Writing 0 after the last pair of the rank's cycle wraps back to A1 & A2, the
					// same reset that every rank's cycle ends with.
					double _setval = (double) 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillSelect = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Any RaceRanking other than 1, 2 or 3 falls to the final branch after this one,
				// which changes no variable and only sends a notice that multiple skills are not
				// used.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fSkills A1 & A2 Active!"), (true));
			}
		} else if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A77Your race or rank does \u00A7cNOT \u00A77use multiple skills atm!"), (true));
		}
	}
}
