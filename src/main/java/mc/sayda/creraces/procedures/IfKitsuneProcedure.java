/*
 * Runs a per-tick ability loop for players whose IsRace value is 17, on whichever side fires the
 * player tick. A nested subscriber packs the ticking player, its world and its position into a
 * string-keyed map and hands it to executeProcedure. That method checks the map, picks a kitsune
 * entity type id from RaceStyle, and then branches on RaceAbilityKeep. Mode 0 draws coloured dust
 * behind the player by PassiveStacks, mode 1 applies short effects and pulls a matching entity
 * onto the player, and mode 2 grants mana-fuelled flight until Mana runs out. All state lives in
 * the player-variables capability, and every write is followed by syncPlayerVariables. Visible
 * effects are sent as server commands, so they only happen where the world has a server.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.KitsuneMaskItem;
import mc.sayda.creraces.potion.TrueInvisibilityPotionEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own; executeProcedure is public and static, so any caller with a suitable
 * map can run it, not only the tick subscriber below.
 */
public class IfKitsuneProcedure {
	/**
	 * Forge registers this nested class on the event bus through the annotation, so onPlayerTick
	 * is called for each player every tick without any explicit registration call.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The player tick event fires in a START and an END phase; filtering on END runs the
			// procedure once per tick, after the player's own update.
			if (event.phase == TickEvent.Phase.END) {
				// The event's player is handled as a plain Entity here, so the procedure's later
				// instanceof checks decide which player-only steps apply.
				Entity entity = event.player;
				World world = entity.field_70170_p;
				// i, j and k are the player's current x, y and z as doubles, so they are boxed as
				// Double in the map and take the double branch of the casts in executeProcedure.
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// A new map is built on every tick; nothing is kept between calls.
				Map<String, Object> dependencies = new HashMap<>();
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

	/**
	 * Expects the keys world, x, y, z and entity. Any missing or null value ends the call before
	 * the capability is read, so a partial map has no effect at all.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// A key present with a null value returns silently; only an absent key logs a warning.
			// The same rule holds for each of the checks below.
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure IfKitsune!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure IfKitsune!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure IfKitsune!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure IfKitsune!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure IfKitsune!");
			return;
		}
		// The world value must be an IWorld, or this cast throws ClassCastException.
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer is unboxed and widened, and anything else is cast to Double, so a Float or
		// Long here would throw ClassCastException. For example, Integer 5 becomes 5.0. x, y and z
		// are used only for the out-of-mana sound.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The entity is the player whose capability is read and written throughout.
		Entity entity = (Entity) dependencies.get("entity");
		// Stays empty unless RaceStyle matches one of the seven cases below; it is read only by
		// the teleport command in mode 1.
		String type = "";
		// Every capability read goes through orElse. If the entity lacks the capability, each read
		// builds a fresh PlayerVariables with its default values, while the ifPresent writes
		// further down do nothing.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17.0) {
			// RaceStyle 0 to 6 selects one of seven kitsune entity type ids by exact double
			// comparison; a fractional or out-of-range style matches none of them.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 0.0) {
				type = "creraces:kitsune_orange";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 1.0) {
				type = "creraces:kitsune_golden";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 2.0) {
				type = "creraces:kitsune_white";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 3.0) {
				type = "creraces:kitsune_black";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4.0) {
				type = "creraces:kitsune_red";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 5.0) {
				type = "creraces:kitsune_blue";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6.0) {
				type = "creraces:kitsune_purple";
			}
			// RaceAbilityKeep selects this tick's mode: 0 draws tail particles, 1 applies effects
			// and teleports the matching entity, and 2 runs flight. Any other value skips all
			// three but still reaches the team step at the end.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 0.0) {
				// Tail particles coloured by passive stack count, hidden while wearing the kitsune mask
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.HEAD) : ItemStack.field_190927_a).func_77973_b() != KitsuneMaskItem.helmet) {
					// PassiveStacks 1 to 9 each choose one dust colour, and 0 or any other value
					// draws nothing. All nine branches place three particles at the same offsets
					// and differ only in the RGB triple.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 1.0) {
						{
							Entity _ent = entity;
							// Runs only on the logical server of a world that has a server. On a
							// client tick this block does nothing, so each particle is issued once
							// per tick.
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								// The command runs from the player's command source with feedback
								// suppressed at permission level 4, and targets the player by
								// name. Rotating with pitch 0 keeps the caret offsets level. It
								// spawns one dust particle of size 1.5, 0.9 blocks up and 0.1
								// blocks behind, with zero spread and speed, visible to all
								// players. One stack gives red, RGB 1 0 0.
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0 0 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							// Second tail point, 0.4 blocks behind. The next block adds a third
							// point at 0.7, so the points step back 0.3 blocks each.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0 0 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0 0 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 2.0) {
						{
							// Two stacks give orange, RGB 1 0.5 0, at the same three offsets.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 0 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 0 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 0 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 3.0) {
						{
							// Three stacks give yellow, RGB 1 1 0.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 0 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 0 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 0 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 4.0) {
						{
							// Four stacks give green, RGB 0 1 0.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 1 0 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 1 0 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 1 0 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 5.0) {
						{
							// Five stacks give blue, RGB 0 0 1.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 1 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 1 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 1 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 6.0) {
						{
							// Six stacks give purple, RGB 0.3 0 0.5.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0.3 0 0.5 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0.3 0 0.5 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0.3 0 0.5 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 7.0) {
						{
							// Seven stacks give pink, RGB 1 0.5 1.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 1 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 1 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 0.5 1 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 8.0) {
						{
							// Eight stacks give black, RGB 0 0 0.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 0 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 0 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 0 0 0 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 9.0) {
						{
							// Nine stacks give white, RGB 1 1 1, the last colour; higher stack
							// counts draw nothing.
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 1 1.5 ^ ^0.9 ^-0.1 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 1 1.5 ^ ^0.9 ^-0.4 0 0 0 1 0 normal @a");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
								_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:dust 1 1 1 1.5 ^ ^0.9 ^-0.7 0 0 0 1 0 normal @a");
							}
						}
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 1.0) {
				// Each effect lasts 2 ticks and is reapplied every tick, so it holds only while
				// RaceAbilityKeep stays 1 and lapses about two ticks after the mode changes. The
				// two false flags make it non-ambient and hide its particles.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(TrueInvisibilityPotionEffect.potion, 2, 0, (false), (false)));
				// Amplifier 1 applies level II of this vanilla effect for the same 2 ticks.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 2, 1, (false), (false)));
				// Amplifier 254 applies level 255 of this vanilla effect, refreshed each tick like
				// the others.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 2, 254, (false), (false)));
				// Keep the player's matching kitsune entity at the player's position
				{
					// Teleports every entity whose name equals the player's name and whose type is
					// the id chosen from RaceStyle onto the player. Because this repeats every
					// server tick, that entity follows the player's position.
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						// The name is pasted into the selector unquoted, so the selector depends
						// on the name parsing as a single token.
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								_ent.func_195051_bN().func_197031_a().func_197033_a(4), "tp @e[name=" + entity.func_200200_C_().getString() + ",type=" + type + "] " + entity.func_200200_C_().getString());
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 2.0) {
				// Mana-fuelled flight; once mana runs out the ability ends and its cooldown starts
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana > 0) {
					{
						// Three soul fire flame particles at 0.9 blocks up: one 1 block ahead and
						// two 0.8 blocks to either side, 0.6 blocks behind, with pitch flattened
						// as in the tail.
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
									_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:soul_fire_flame ^0 ^0.9 ^1 0 0 0 1 0 normal @a"));
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
									_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:soul_fire_flame ^0.8 ^0.9 ^-0.6 0 0 0 1 0 normal @a"));
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
									_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("execute as " + entity.func_200200_C_().getString() + " at @s rotated ~ 0 run particle minecraft:soul_fire_flame ^-0.8 ^0.9 ^-0.6 0 0 0 1 0 normal @a"));
						}
					}
					// Sets the flying flag and sends the abilities update so the change takes
					// effect at once. The next block also grants permission to fly.
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71075_bZ.field_75100_b = (true);
						((PlayerEntity) entity).func_71016_p();
					}
					// Permission to fly is granted again every tick, so it stays on for the whole
					// flight.
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71075_bZ.field_75101_c = (true);
						((PlayerEntity) entity).func_71016_p();
					}
					// Fall distance is cleared on each flying tick, so height built up during the
					// flight does not count when the player lands.
					entity.field_70143_R = (float) 0;
					{
						// Mana drops by 9 minus PassiveStacks per tick. With Mana 100 and 3 stacks
						// it becomes 94; with 9 stacks the drain is 0. The last step can go below
						// zero, for example 4 - 6 = -2, which the Mana > 0 test then treats as
						// empty.
						double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana - (9 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks);
						// The write and sync happen only when the capability exists; every field
						// change in this method is followed by syncPlayerVariables.
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Mana = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// A1CD is set to 500 here and read back further down to compute
						// UltimateCooldown.
						double _setval = 500;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.A1CD = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// On the server the bass note is played at the player's block position with no
					// excluded player; otherwise it plays locally at the exact coordinates. Both
					// use volume 1 and pitch 1.
					if (world instanceof World && !world.func_201670_d()) {
						((World) world).func_184133_a(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
								SoundCategory.NEUTRAL, (float) 1, (float) 1);
					} else {
						((World) world).func_184134_a(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundCategory.NEUTRAL, (float) 1, (float) 1,
								false);
					}
					// Flying stops for every player, including creative ones; only the permission
					// to fly below depends on game mode.
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71075_bZ.field_75100_b = (false);
						((PlayerEntity) entity).func_71016_p();
					}
					// Two anonymous helpers read the game mode: for a server player from its
					// interaction manager, and for a client player from the connection's player
					// list entry, found by UUID. Any other entity counts as neither mode.
					// Permission to fly is removed only when the player is in neither creative nor
					// spectator mode.
					if (!new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent.field_70170_p.func_201670_d() && _ent instanceof PlayerEntity) {
								// The client lookup yields false when the player has no player
								// list entry.
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity) && !new Object() {
						// Same lookup as the creative helper, compared against SPECTATOR instead.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.SPECTATOR;
							} else if (_ent.field_70170_p.func_201670_d() && _ent instanceof PlayerEntity) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entity) && entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71075_bZ.field_75101_c = (false);
						((PlayerEntity) entity).func_71016_p();
					}
					{
						// Resetting RaceAbilityKeep to 0 returns the player to particle mode on
						// the next tick, so the out-of-mana branch runs once per depletion.
						double _setval = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityKeep = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// This is read after A1CD was set to 500, so with the capability present
						// UltimateCooldown becomes 500 minus AH. For example, AH 100 gives 400.
						double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
								- (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Checked on every tick for every IsRace 17 player in any mode. When the world's
			// UseTeams map variable is true, the player is added to the team named Kitsune.
			if ((CreracesModVariables.MapVariables.get(world).UseTeams) == true) {
				{
					Entity _ent = entity;
					// Uses the same server-only guard as the other commands, so the team join is
					// issued only from the server tick.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								_ent.func_195051_bN().func_197031_a().func_197033_a(4), "team join Kitsune " + entity.func_200200_C_().getString());
					}
				}
			}
		}
	}
}
