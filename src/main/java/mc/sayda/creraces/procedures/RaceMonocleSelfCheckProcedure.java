/*
 * Advances a per-player trail counter or reports the entity's race number in chat, depending on
 * who calls it. The call gets its entity from a dependency map. A player whose profile name
 * matches one of two fixed names, and for whom func_225608_bj_ is true, steps the TrailState field
 * of the PlayerVariables capability through 0→1→2→3→0. Each step syncs the new value, sends a
 * short message naming it and runs a command that sets the entity's base attack damage to 1. Every
 * other entity goes to the race branch, which compares the capability's IsRace double against a
 * fixed list of values and, for players, sends a line with the name, a label and the number. All
 * state lives in the capability on the entity; the method keeps none of its own.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

/**
 * Holds only a static entry point and no fields, so separate calls share nothing except the
 * capability data stored on the entity itself.
 */
public class RaceMonocleSelfCheckProcedure {
	/**
	 * Expects the map to hold the key entity mapped to an Entity and ignores any other keys; a
	 * value of another type makes the cast below throw ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both end the call, but only the missing key is
		// logged; for example, a map of {entity=null} returns without any warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RaceMonocleSelfCheck!");
			// Returning here keeps every later capability lookup and cast from running on a null
			// entity.
			return;
		}
		// Read once and reused by every branch below, so all reads and writes in a call target
		// this same entity.
		Entity entity = (Entity) dependencies.get("entity");
		// Sneaking developer accounts cycle the trail state instead of getting the race message
		if ((entity instanceof PlayerEntity
				&& ((((PlayerEntity) entity).func_146103_bH().getName()).equals("sample_user")
						|| (((PlayerEntity) entity).func_146103_bH().getName()).equals("Dev"))
				&& entity.func_225608_bj_())) {
			// The four trail branches form one else-if chain, each tested against the value read
			// before any write. So a call advances exactly one step: with TrailState 1, only the
			// second branch runs and stores 2, instead of cascading 1→2→3→0 in one call. A stored
			// value outside 0, 1, 2 and 3, such as 4 or 1.5, matches no branch and the call does
			// nothing. When the capability is absent, orElse supplies a fresh PlayerVariables to
			// read from.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 0) {
				// Held in a local so the lambda below captures a fixed value rather than a field
				// that could change.
				double _setval = 1;
				// ifPresent writes nothing when the capability is absent. In that case the message
				// and the command below still run, but the stored state never moves.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CreracesModVariables.PlayerVariables) capability).TrailState = _setval;
					// Sync follows the write so that the value pushed out is the new one; swapping
					// these two lines would send the old TrailState.
					capability.syncPlayerVariables(entity);
				});
				// The instanceof test guards the cast, and the message goes out only when
				// func_201670_d on the entity's field_70170_p is false. Trail messages pass true
				// as the second argument, while the race messages further down pass false.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent((("TrailState 1"))), (true));
				}
				// A plain alias of entity; the command that follows is built from and applied to
				// this same entity.
				Entity entityIterator = entity;
				// Runs only when field_72995_K is false and func_73046_m returns non-null, so the
				// step is skipped instead of dereferencing null. The @s selector resolves to the
				// source built from this entity, so its own base attack damage becomes 1.
				if ((!entityIterator.field_70170_p.field_72995_K && entityIterator.field_70170_p.func_73046_m() != null)) { entityIterator.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entityIterator.func_195051_bN().func_197031_a().func_197033_a(4),
									(("attribute @s minecraft:generic.attack_damage base set 1"))); }
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 1) {
				// Second step of the cycle: a stored 1 becomes 2, using the same write, sync,
				// message and command sequence as the branch above.
				double _setval = 2;
				// As in the first step, this write only takes effect when the capability is
				// present.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CreracesModVariables.PlayerVariables) capability).TrailState = _setval;
					capability.syncPlayerVariables(entity);
				});
				// The message text is a fixed string, so it has to be kept in line with _setval by
				// hand; here both say 2.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent((("TrailState 2"))), (true));
				}
				// Same alias as in the first step, scoped to this branch only.
				Entity entityIterator = entity;
				// Every step issues the identical command with value 1, so the resulting attack
				// damage does not depend on which TrailState was reached.
				if ((!entityIterator.field_70170_p.field_72995_K && entityIterator.field_70170_p.func_73046_m() != null)) { entityIterator.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entityIterator.func_195051_bN().func_197031_a().func_197033_a(4),
									(("attribute @s minecraft:generic.attack_damage base set 1"))); }
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 2) {
				// Third step: a stored 2 becomes 3.
				double _setval = 3;
				// Write and sync happen before the message, so the chat text matches the state
				// already stored.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CreracesModVariables.PlayerVariables) capability).TrailState = _setval;
					capability.syncPlayerVariables(entity);
				});
				// Both the string and _setval say 3 here.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent((("TrailState 3"))), (true));
				}
				// Alias again; each branch declares its own because the variable is scoped to its
				// block.
				Entity entityIterator = entity;
				// Guarded by the same two checks as the earlier steps before the command runs.
				if ((!entityIterator.field_70170_p.field_72995_K && entityIterator.field_70170_p.func_73046_m() != null)) { entityIterator.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entityIterator.func_195051_bN().func_197031_a().func_197033_a(4),
									(("attribute @s minecraft:generic.attack_damage base set 1"))); }
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).TrailState == 3) {
				// The last step wraps 3 back to 0, so four calls in a row starting from 0 return
				// to 0: 0→1→2→3→0.
				double _setval = 0;
				// The wrap-around is stored and synced the same way as the forward steps.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CreracesModVariables.PlayerVariables) capability).TrailState = _setval;
					capability.syncPlayerVariables(entity);
				});
				// Reports 0 after the wrap, matching the value just written.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent((("TrailState 0"))), (true));
				}
				// Same alias pattern as the other three steps.
				Entity entityIterator = entity;
				// The command runs on the wrap step too, so base attack damage ends at 1 after any
				// step of the cycle.
				if ((!entityIterator.field_70170_p.field_72995_K && entityIterator.field_70170_p.func_73046_m() != null)) { entityIterator.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entityIterator.func_195051_bN().func_197031_a().func_197033_a(4),
									(("attribute @s minecraft:generic.attack_damage base set 1"))); }
			}
		} else {
			// Reached by every entity that fails the test above, including non-players and listed
			// players for whom func_225608_bj_ is false. Every message here first checks
			// instanceof PlayerEntity, so a non-player entity passes through all the checks and
			// nothing is shown.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == -1) {
				// The -1 and -2 cases print the raw number with no label or parentheses. Java
				// renders a double -1 as "-1.0", so the line reads as the name from func_145748_c_
				// followed by " is the race -1.0".
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race "
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace)),
							(false));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == -2) {
				// Same message format as -1, giving the name followed by " is the race -2.0".
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race "
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace)),
							(false));
				}
			}
			// From here each value has its own separate if rather than an else-if. Because the
			// tested values are all distinct, at most one of them can match a given IsRace. A
			// value such as 21 or 4.5 matches none of them and sends nothing.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 0) {
				// Labelled format: name, " is the race: ", the label, then the number in
				// parentheses. For example, IsRace 0 yields "Human (0.0)" after the colon, because
				// the double prints with one decimal.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Human" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 1 prints "Undead (1.0)"; whole numbers always show a trailing .0 from
			// double-to-string conversion.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Undead" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 2 prints "Dwarf (2.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 2) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Dwarf" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// Each check fetches the capability afresh through getCapability and orElse, so
			// nothing carries between blocks; the same stored IsRace is read again every time.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Dragonborn" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 4 prints "Harpy (4.0)"; the next values jump to the 5.x group, and no plain
			// 5 is tested.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Harpy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// Fractional codes are compared by exact double equality against the literal. Only a
			// stored value equal to the double literal 5.1 matches, and a value such as 5.1000001
			// falls through every block. A match prints "(5.1)" after the label.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Light Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// 5.2 uses the same label text as 5.1, so only the number in parentheses tells the two
			// apart in chat.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Light Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 5.3 prints "Spring Fairy (5.3)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Spring Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 5.4 prints "Summer Fairy (5.4)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Summer Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 5.5 prints "Autumn Fairy (5.5)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Autumn Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// 5.6 is the last of the 5.x values; a stored 5.7 would match nothing.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Winter Fairy" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// Whole-number codes resume at 6, which prints "Mermaid (6.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 6) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Mermaid" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 7 prints "Elementalist (7.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Elementalist" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 8 prints "Golem (8.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 8) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Golem" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 9 prints "Dryad (9.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Dryad" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 10 prints "Beastmen (10.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Beastmen" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 11 prints "Giant (11.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Giant" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 12 prints "Elf (12.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Elf" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 13 prints "Velox (13.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 13) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Velox" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 14 prints "Pixie (14.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Pixie" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 15 prints "Troll (15.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 15) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Troll" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 16 prints "Orc (16.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 16) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Orc" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 17 prints "Angel (17.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Angel" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// 18 and 18.1 through 18.7 are separate values. 18 itself prints "Demon (18.0)", while
			// each decimal has its own label.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// Same exact-equality rule as the 5.x group: only the double literal 18.1 matches
			// here.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.1) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Wrath Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 18.2 prints "Envy Demon (18.2)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.2) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Envy Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 18.3 prints "Greed Demon (18.3)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.3) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Greed Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 18.4 prints "Sloth Demon (18.4)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.4) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Sloth Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 18.5 prints "Lust Demon (18.5)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.5) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Lust Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 18.6 prints "Gluttony Demon (18.6)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.6) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Gluttony Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// 18.7 closes the 18.x group; a stored 18.8 matches no block.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.7) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Pride Demon" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// A stored 19 prints "Slime (19.0)".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 19) {
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Slime" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
			// 20 is the highest value tested; anything above it, such as 21, produces no message
			// at all.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 20) {
				// The last message sent on this path; after it the method returns with no result
				// and no state changed in the race branch.
				if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							((entity.func_145748_c_().getString()) + " is the race: " + "Goblin" + " ("
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).IsRace
									+ ")")),
							(false));
				}
			}
		}
	}
}
