/*
 * Adjusts a killer's Karma player variable whenever a living entity dies, choosing the change from
 * the kind of victim. A Forge death-event handler collects the victim, the entity taken from the
 * damage source, the position and the world into a dependency map. It passes the map to
 * executeProcedure, which walks an else-if chain where the first matching case wins. Rift units
 * cost 1 Karma only when killed by a member of their own RiftTeam, animals cost 1 and villagers 2,
 * while ordinary monsters give 1 and pillagers, spellcasting illagers or illusioners give 2. Each
 * change is written back through the player-variables capability, synced, and can be announced to
 * the killer as a hint.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.entity.MinionBlueEntity;
import mc.sayda.creraces.entity.MinionRedEntity;
import mc.sayda.creraces.entity.NexusBlueEntity;
import mc.sayda.creraces.entity.NexusRedEntity;
import mc.sayda.creraces.entity.TurretBlue1Entity;
import mc.sayda.creraces.entity.TurretBlue2Entity;
import mc.sayda.creraces.entity.TurretRed1Entity;
import mc.sayda.creraces.entity.TurretRed2Entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.entity.monster.SpellcastingIllagerEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KarmaKillingProcedure {
	/**
	 * The annotation registers this nested class on the Forge event bus, so onEntityDeath runs for
	 * every LivingDeathEvent.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			// Deaths with no entity are ignored, so this path never hands executeProcedure a
			// missing victim.
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				// Stored under its key even when null, so executeProcedure returns without logging
				// a warning in that case.
				Entity sourceentity = event.getSource().func_76346_g();

				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;

				// Keys must match the names executeProcedure looks up, because a missing key makes
				// it log a warning and stop.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Takes the victim under "entity" and the killer under "sourceentity" and applies at most one
	 * Karma change, because the cases form one else-if chain. A victim that matches none of them
	 * leaves Karma as it was, for example a rift unit killed by a player of the other team.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Separates an absent key from a key present with a null value: only the absent one is
		// logged, but both stop the procedure.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure KarmaKilling!");
			return;
		}
		// A null killer, as the death handler stores when the damage source yields no entity, ends
		// the procedure with no log line.
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure KarmaKilling!");
			return;
		}
		// Both casts assume the map values are Entity instances; any other type stored under these
		// keys throws a ClassCastException here.
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Killing a rift unit of one's own team costs karma
		if (((entity instanceof MinionBlueEntity.CustomEntity) || (entity instanceof TurretBlue1Entity.CustomEntity)
				|| (entity instanceof TurretBlue2Entity.CustomEntity) || (entity instanceof NexusBlueEntity.CustomEntity))
				&& ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam) == 1) {
			{
				// Reads the current Karma and falls back to a fresh PlayerVariables when the
				// killer has no capability; with Karma 5 this yields 4.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 1;
				// The write happens only when the capability is present, so a killer without it is
				// left unchanged even though a value was computed from the default instance.
				// syncPlayerVariables runs right after each write so the synced copy matches.
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// The hint appears only when UseHints is on, the killer is a PlayerEntity,
			// func_201670_d on the killer's world returns false, and either IsRace rounds to 9 or
			// the stored Dimension text equals the rift dimension key. Because of Math.round, 8.6
			// counts as 9 but 8.4 does not. The string match is exact, so a stored key with any
			// other formatting never triggers the hint.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma decreased by 1!"),
						(true));
			}
		} else if ((((entity instanceof MinionRedEntity.CustomEntity) || (entity instanceof TurretRed1Entity.CustomEntity)
				|| (entity instanceof TurretRed2Entity.CustomEntity) || (entity instanceof NexusRedEntity.CustomEntity)))
				&& ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam) == 2) {
			{
				// Same read-then-write pattern as the blue case, here for red rift units killed by
				// a RiftTeam 2 killer. A red unit killed by a RiftTeam 1 killer fails this test
				// and every later one, because each later case excludes all rift units.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Same hint rules as the blue case, with the same decrease-by-1 text.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma decreased by 1!"),
						(true));
			}
		} else if (!(((entity instanceof MinionRedEntity.CustomEntity)
				|| (entity instanceof TurretRed1Entity.CustomEntity)
				|| (entity instanceof TurretRed2Entity.CustomEntity) || (entity instanceof NexusRedEntity.CustomEntity)
				|| (entity instanceof MinionBlueEntity.CustomEntity) || (entity instanceof TurretBlue1Entity.CustomEntity)
				|| (entity instanceof TurretBlue2Entity.CustomEntity)
				|| (entity instanceof NexusBlueEntity.CustomEntity))) && entity instanceof AnimalEntity) {
			{
				// Reached only for AnimalEntity victims that are not rift units. Karma drops by 1,
				// so 0 becomes -1, since nothing here clamps the value.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// The hint rules repeat the blue case exactly.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma decreased by 1!"),
						(true));
			}
		} else if (!(((entity instanceof MinionRedEntity.CustomEntity)
				|| (entity instanceof TurretRed1Entity.CustomEntity)
				|| (entity instanceof TurretRed2Entity.CustomEntity) || (entity instanceof NexusRedEntity.CustomEntity)
				|| (entity instanceof MinionBlueEntity.CustomEntity) || (entity instanceof TurretBlue1Entity.CustomEntity)
				|| (entity instanceof TurretBlue2Entity.CustomEntity)
				|| (entity instanceof NexusBlueEntity.CustomEntity))) && entity instanceof MonsterEntity
				&& !((entity instanceof PillagerEntity) || (entity instanceof SpellcastingIllagerEntity)
						|| (entity instanceof IllusionerEntity))) {
			{
				// Monsters give +1, so Karma -1 becomes 0. The condition above excludes pillagers,
				// spellcasting illagers and illusioners so they fall through to the +2 case.
				// Removing that exclusion would give +1 instead to any of them that are
				// MonsterEntity.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma + 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// The text says increased, matching the +1 above, and the conditions are the rift hint
			// rules again.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma increased by 1!"),
						(true));
			}
		} else if (!(((entity instanceof MinionRedEntity.CustomEntity)
				|| (entity instanceof TurretRed1Entity.CustomEntity)
				|| (entity instanceof TurretRed2Entity.CustomEntity) || (entity instanceof NexusRedEntity.CustomEntity)
				|| (entity instanceof MinionBlueEntity.CustomEntity) || (entity instanceof TurretBlue1Entity.CustomEntity)
				|| (entity instanceof TurretBlue2Entity.CustomEntity)
				|| (entity instanceof NexusBlueEntity.CustomEntity))) && entity instanceof VillagerEntity) {
			{
				// Villagers cost twice an animal kill, so Karma 3 becomes 1. This case is tested
				// after the animal and monster cases, and a victim that matched either of those
				// never reaches it.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 2;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// The hint reports a decrease by 2 to match the change above.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma decreased by 2!"),
						(true));
			}
		} else if (!(((entity instanceof MinionRedEntity.CustomEntity)
				|| (entity instanceof TurretRed1Entity.CustomEntity)
				|| (entity instanceof TurretRed2Entity.CustomEntity) || (entity instanceof NexusRedEntity.CustomEntity)
				|| (entity instanceof MinionBlueEntity.CustomEntity) || (entity instanceof TurretBlue1Entity.CustomEntity)
				|| (entity instanceof TurretBlue2Entity.CustomEntity) || (entity instanceof NexusBlueEntity.CustomEntity)))
				&& ((entity instanceof PillagerEntity) || (entity instanceof SpellcastingIllagerEntity)
						|| (entity instanceof IllusionerEntity))) {
			{
				// The largest reward: Karma 1 becomes 3 for a pillager, spellcasting illager or
				// illusioner, provided the killer holds the capability.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma + 2;
				// As in every case, a killer without the player-variables capability gets no
				// change.
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Last hint check. The chain ends after this case, so an unmatched victim produces
			// neither a Karma change nor a message.
			if ((Math.round((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (long) (9)
					|| (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension
									.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UseHints
					&& sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d()) {
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Karma increased by 2!"),
						(true));
			}
		}
	}
}
