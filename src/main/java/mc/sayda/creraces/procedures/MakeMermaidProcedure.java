/*
 * Turns the entity from the dependency map into a Mermaid. It clears its effects, writes race,
 * second race and faction into the player-variables capability, resets its scale and sets base
 * luck to 10. It may create and join a team, and it grants an advancement. Server commands run
 * through the entity's own command source at permission level 4, behind a server-side guard. On a
 * first pick only, it announces the change and gives a necklace from whichever supported mod is
 * loaded; it then marks the race as chosen and removes one race-select item.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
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
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MakeMermaidProcedure {
	/**
	 * Needs "world" as an IWorld and "entity" as an Entity. A null value ends the call with no
	 * change; the warning is logged only when the key is missing entirely.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MakeMermaid!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeMermaid!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Only living entities have their active effects cleared.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195061_cb();
		// IsRace and IsRace2 both become 6 and Faction becomes 2, each synced on its own. Resource
		// bar and passive stacks are left untouched. Without the capability these writes are
		// skipped.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = (double) 6;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = (double) 6;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Faction = (double) 2;
			capability.syncPlayerVariables(entity);
		});
		{
			Entity _ent = entity;
			// Runs only on a server-side world that has a server; feedback is off and permission
			// level 4 is used.
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("scale reset " + entity.func_200200_C_().getString()));
			}
		}
		{
			Entity _ent = entity;
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.luck base set 10"));
			}
		}
		// The team is created before the join, because join needs the team to exist. If it already
		// exists, the add command fails on its own, but the join still runs.
		if ((CreracesModVariables.MapVariables.get(world).UseTeams)) {
			{
				Entity _ent = entity;
				if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("team add Mermaid"));
					_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("team join Mermaid " + entity.func_200200_C_().getString()));
				}
			}
		}
		if (entity instanceof ServerPlayerEntity) {
			// Completes creraces:played_mermaid by granting each criterion it still lacks;
			// server-side players only.
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("creraces:played_mermaid"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a()) {
				for (String criteria : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
			}
		}
		// Closes the player's open screen.
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).func_71053_j();
		}
		// HasChoosenRace is set true only further down, so this passes on a first pick, when
		// IsRace reads the 6 written above. A repeat run skips both the broadcast and the
		// necklace.
		if ((!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)
				&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 6)) {
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent(entity.func_145748_c_().getString() + " is now a Mermaid"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			// mermod is checked first. If it is absent the mermaidtail necklace is tried, and if
			// neither mod is loaded no item is given. The give command targets the entity by its
			// plain name.
			if ((ModList.get().isLoaded("mermod"))) {
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("give " + entity.func_200200_C_().getString() + " mermod:sea_necklace"));
					}
				}
			} else if ((ModList.get().isLoaded("mermaidtail"))) {
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), ("give " + entity.func_200200_C_().getString() + " mermaidtail:deep_sea_necklace"));
					}
				}
			}
		}
		// Written after the first-pick check so that later runs skip the announcement and
		// necklace.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.HasChoosenRace = (boolean) true;
			capability.syncPlayerVariables(entity);
		});
		// Removes at most one stack item whose item equals the race-select item, from the
		// inventory and the given crafting inventory.
		if (entity instanceof PlayerEntity) {
			ItemStack _stktoremove = new ItemStack(RaceSelectItem.block);
			((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
