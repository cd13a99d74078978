/*
 * Turns the entity from the dependency map into a Kitsune. It resets its scale and clears its
 * effects, then writes race, second race, faction and resource bar into the player-variables
 * capability. It may create a team, grants an advancement and sets base max health from the
 * passive stack count. Every server command runs through the entity's own command source at
 * permission level 4, behind the same server-side guard. The first-choice check reads
 * HasChoosenRace before it is set true near the end, so the announcement and mirror come once;
 * removing one race-select item is the final step.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.MirrorItem;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.ItemHandlerHelper;

public class MakeKitsuneProcedure {
	/**
	 * Needs "world" as an IWorld and "entity" as an Entity. A missing or null value ends the call
	 * with no change, but the warning is logged only when the key is absent, not when it maps to
	 * null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MakeKitsune!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeKitsune!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		{
			Entity _ent = entity;
			// Commands run only when the entity's world is not client-side and has a server, so on
			// the client this block does nothing. The command source has feedback turned off and
			// permission level 4, so the command does not depend on the player's own rights.
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("scale reset " + entity.func_200200_C_().getString()));
			}
		}
		// Only living entities have their active effects cleared; other entity types skip this
		// step.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195061_cb();
		// Each field is written in its own capability lookup and synced right after, so there is
		// one sync per field. If the entity has no such capability, every write is skipped without
		// error.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = (double) 17;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = (double) 17;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Faction = (double) 2;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ResourceBar = (double) 1;
			capability.syncPlayerVariables(entity);
		});
		// A count of 0 is raised to 1, so a fresh Kitsune always lands in a branch of the health
		// table below; any other count is kept. When the capability is missing, reads fall back to
		// a new PlayerVariables.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 0)) {
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PassiveStacks = (double) 1;
				capability.syncPlayerVariables(entity);
			});
		}
		// UseTeams is a world-wide setting read from MapVariables; when it is false no team
		// command runs.
		if ((CreracesModVariables.MapVariables.get(world).UseTeams)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("team add Kitsune"));
				}
			}
		}
		if (entity instanceof ServerPlayerEntity) {
			// Grants each criterion still missing on creraces:played_kitsune, which completes the
			// advancement; one that is already done is left alone. Only server-side players reach
			// this step.
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("creraces:played_kitsune"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a()) {
				for (String criteria : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
			}
		}
		// Closes the screen the player has open.
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).func_71053_j();
		}
		// On a first pick HasChoosenRace is still false here, because it is set true only after
		// this block. IsRace was written as 17 above, so the second test passes whenever the
		// capability is present. Running this again for a player who already chose skips both the
		// broadcast and the mirror.
		if ((!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17)) {
			// Sent as a system chat message to all players, using the entity's display name, and
			// only from the server side.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent(entity.func_145748_c_().getString() + " is now a Kitsune"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (entity instanceof PlayerEntity) {
				// Hands over one mirror item; giveItemToPlayer drops it near the player when the
				// inventory has no room.
				ItemStack _setstack = new ItemStack(MirrorItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
			}
		}
		// Base max health is 2 × PassiveStacks + 2. For example, 1 stack gives 4, 5 give 12 and 9
		// give 20. A count above 9, or one that is not a whole number, matches no branch and
		// leaves max health as it was. Each branch reads the capability again.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 1)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 4"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 2)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 6"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 3)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 8"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 4)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 10"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 5)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 12"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 6)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 14"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 7)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 16"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 8)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 18"));
				}
			}
		} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 9)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 20"));
				}
			}
		}
		// Set only after the first-choice check, so that the check can tell a new pick from a
		// repeat.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.HasChoosenRace = (boolean) true;
			capability.syncPlayerVariables(entity);
		});
		// Removes at most one matching item, searching the player's inventory and the crafting
		// inventory passed as the last argument.
		if (entity instanceof PlayerEntity) {
			// The predicate compares items only, so the stack's count and tags do not affect
			// matching.
			ItemStack _stktoremove = new ItemStack(RaceSelectItem.block);
			((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
