/*
 * Turns the given entity into race 4 by writing race, second race, faction, resource bar and size
 * into its player-variables capability. It then runs server commands that set a max-health base of
 * 16, apply scale and defense scale, and give two wing types. Survival or adventure players whose
 * RaceAbilityToggle is 0 get two flags on field_71075_bZ cleared. Afterwards it can join a Harpy
 * team, grants the creraces:played_harpy advancement, announces the change only on the first race
 * choice, sets HasChoosenRace and removes one RaceSelectItem. The order matters because later
 * steps read values written earlier.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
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
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MakeHarpyProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key that is present with a null value returns
		// silently; in both cases nothing else runs.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MakeHarpy!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeHarpy!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Only living entities get func_195061_cb(); every later step still runs for any other
		// entity.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_195061_cb();
		}
		{
			// Each capability write is its own block and syncs at once, so the five writes send
			// five syncs. If the entity has no such capability, ifPresent skips the write, and
			// later reads fall back to a fresh PlayerVariables.
			double _setval = 4;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 4;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Size must be stored before the scale command below, which reads it back; with the
			// capability present that command becomes "scale set 0.92 <name>".
			double _setval = 0.92;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Size = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Each command runs only when field_72995_K is false and func_73046_m() is non-null. Its
		// text is built from func_200200_C_() and its source comes from func_197033_a(4).
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					("attribute " + entity.func_200200_C_().getString() + " minecraft:generic.max_health base set 16"));
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL()
					.func_197059_a(
							entity.func_195051_bN().func_197031_a().func_197033_a(4),
							("scale set "
									+ ((CreracesModVariables.PlayerVariables) entity
											.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Size
									+ " " + entity.func_200200_C_().getString()));
		// Uses a fixed 0.8 rather than a value stored in the capability.
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					("scale set pehkui:defense 0.8 " + entity.func_200200_C_().getString()));
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					("wings give " + entity.func_200200_C_().getString() + " wings:angel_wings"));
		if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
			entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
					entity.func_195051_bN().func_197031_a().func_197033_a(4),
					("wings give " + entity.func_200200_C_().getString() + " wings:harpy_wings"));
		// Each anonymous checkGamemode reads the game type from field_71134_c for server players.
		// For client-side players it looks up NetworkPlayerInfo by the id from func_146103_bH(). A
		// missing info entry or any other kind of entity yields false. The first test is SURVIVAL
		// and the second is ADVENTURE, so players in creative or spectator skip the block.
		if ((new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayerEntity)
					return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.SURVIVAL;
				else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
					NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
							.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
					return _npi != null && _npi.func_178848_b() == GameType.SURVIVAL;
				}
				return false;
			}
		}.checkGamemode(entity) || new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayerEntity)
					return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.ADVENTURE;
				else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
					NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
							.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
					return _npi != null && _npi.func_178848_b() == GameType.ADVENTURE;
				}
				return false;
			}
		}.checkGamemode(entity)) && ((CreracesModVariables.PlayerVariables) entity
				.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 0) {
			// Reached only for survival or adventure players with RaceAbilityToggle 0; a missing
			// capability is read as a fresh PlayerVariables. Two flags are cleared, and
			// func_71016_p() runs after each one.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71075_bZ.field_75101_c = false;
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71016_p();
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71075_bZ.field_75100_b = false;
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71016_p();
		}
		// Team commands depend on the world-level UseTeams flag from MapVariables; "team add
		// Harpy" runs on every such call, before the join.
		if (CreracesModVariables.MapVariables.get(world).UseTeams) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(
								entity.func_195051_bN().func_197031_a()
										.func_197033_a(4),
								("team add Harpy"));
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("team join Harpy " + entity.func_200200_C_().getString()));
		}
		// Only server players get the advancement. When the progress check is false, every string
		// from func_192107_d() is passed to func_192750_a.
		if (entity instanceof ServerPlayerEntity) {
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
					.func_192778_a(new ResourceLocation("creraces:played_harpy"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a()) {
				for (String criteria : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
			}
		}
		if ((entity instanceof PlayerEntity))
			((PlayerEntity) entity).func_71053_j();
		// HasChoosenRace is read here before it is set to true below, so the chat line appears
		// only on the first race choice. IsRace was set to 4 above, so the inner test passes
		// whenever the capability kept that write.
		if (!((CreracesModVariables.PlayerVariables) entity
				.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (((CreracesModVariables.PlayerVariables) entity
					.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
				if (!world.func_201670_d()) {
					// The broadcast is skipped on the client side of world.func_201670_d() or when
					// ServerLifecycleHooks returns no server.
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent((entity.func_145748_c_().getString() + " is now a Harpy")),
								ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
		}
		{
			// Placed after the announcement check so that the check sees the value from before
			// this call.
			boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof PlayerEntity) {
			// Removes at most one item whose func_77973_b() is the same object as that of a
			// RaceSelectItem.block stack, with field_71069_bz.func_234641_j_() passed along.
			ItemStack _stktoremove = new ItemStack(RaceSelectItem.block);
			((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
