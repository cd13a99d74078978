/*
 * Sets a player's combat and movement stats from four skill levels, but only when the race value
 * read from the player-variables capability equals 8. Each of the four level fields is read on its
 * own and selects one or two command strings. Each string is built around the entity's name string
 * and passed to func_197059_a, together with a source derived from the entity. Levels 1 to 4
 * select graded values, and any other level falls to a baseline. The "base set" commands overwrite
 * the same attributes each call, and no capability value is ever written here.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;

/**
 * Holds only a static entry point and no fields, so separate calls share no state beyond what they
 * read from the entity.
 */
public class GolemAttributesProcedure {
	/**
	 * An absent "entity" key logs a warning, while a key present with a null value returns
	 * silently; in both cases nothing is changed.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GolemAttributes!");
			return;
		}
		// The cast assumes the stored value is an Entity; any other type throws ClassCastException
		// here.
		Entity entity = (Entity) dependencies.get("entity");
		// If the capability is absent, orElse reads a freshly built PlayerVariables instead, so
		// the outcome then rests on that class's default field values; every level read below
		// follows the same pattern.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 8) {
			// The attack damage base follows Skill1Level + 1 for levels 1 to 4, so level 2 sets 3.
			// Any other value, such as 0 or 5, falls to the final else and sets 1.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level == 1) {
				{
					// ent is an alias of entity: the command source comes from ent and the name
					// string from entity, which are the same object.
					Entity ent = entity;
					// The command is issued only when field_72995_K is false and func_73046_m() is
					// non-null. The null test keeps the chained calls below from throwing, and
					// when either test fails the branch does nothing, so the attribute keeps its
					// old value.
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						// The command text addresses its target by the name string, not by any
						// handle to this entity object.
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.attack_damage base set 2")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level == 2) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.attack_damage base set 3")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level == 3) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.attack_damage base set 4")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill1Level == 4) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.attack_damage base set 5")));
					}
				}
			} else {
				{
					// This is the fallback for every Skill1Level outside 1 to 4, including 0 and
					// negative values.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.attack_damage base set 1")));
					}
				}
			}
			// Skill2Level sets the pehkui:defense scale to 1 + 0.2 × level for levels 1 to 4, so
			// level 3 gives 1.6; any other level resets it to 1. Unlike the attribute commands,
			// this command puts the name string at the end.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill2Level == 1) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("scale set pehkui:defense 1.2 "
										+ entity.func_200200_C_().getString())));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill2Level == 2) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("scale set pehkui:defense 1.4 "
										+ entity.func_200200_C_().getString())));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill2Level == 3) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("scale set pehkui:defense 1.6 "
										+ entity.func_200200_C_().getString())));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill2Level == 4) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("scale set pehkui:defense 1.8 "
										+ entity.func_200200_C_().getString())));
					}
				}
			} else {
				{
					// This is the fallback for any Skill2Level outside 1 to 4, so a level that is
					// never raised leaves the scale at 1.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4),
								(("scale set pehkui:defense 1 " + entity.func_200200_C_().getString())));
					}
				}
			}
			// Skill3Level sets the max health base to 18 + 2 × level for levels 1 to 4, so level 4
			// gives 26, and to 18 otherwise. The baseline is below the level-1 value of 20.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level == 1) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 20")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level == 2) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 22")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level == 3) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 24")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level == 4) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 26")));
					}
				}
			} else {
				{
					// This is the fallback for any Skill3Level outside 1 to 4.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 18")));
					}
				}
			}
			// Skill4Level drives two commands per branch: movement speed 0.1 + 0.01 × level and
			// swim speed 0.2 + 0.2 × level. For example, level 2 gives 0.12 and 0.6, and any other
			// level sets 0.1 and 0.2.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill4Level == 1) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.movement_speed base set 0.11")));
					}
				}
				{
					// This command is issued after the movement-speed command, under its own copy
					// of the same guard, so with unchanged world state both attributes change
					// together or neither does.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " forge:swim_speed base set 0.4")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill4Level == 2) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.movement_speed base set 0.12")));
					}
				}
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " forge:swim_speed base set 0.6")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill4Level == 3) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.movement_speed base set 0.13")));
					}
				}
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " forge:swim_speed base set 0.8")));
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill4Level == 4) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.movement_speed base set 0.14")));
					}
				}
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " forge:swim_speed base set 1")));
					}
				}
			} else {
				{
					// This is the baseline pair for any Skill4Level outside 1 to 4.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " minecraft:generic.movement_speed base set 0.1")));
					}
				}
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4), (("attribute "
										+ entity.func_200200_C_().getString() + " forge:swim_speed base set 0.2")));
					}
				}
			}
		}
	}
}
