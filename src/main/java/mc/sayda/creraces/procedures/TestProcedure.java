/*
 * Takes a dependency map holding a world and an entity and, depending on two state checks on the
 * entity, either reports or overwrites the mod's per-entity variables stored in the
 * PLAYER_VARIABLES_CAPABILITY capability. The single static method first validates its two
 * dependencies, then runs exactly one of three branches. The first and last branches build text
 * lines from capability fields and hand them to the current server's func_184103_al() for
 * broadcast. The middle branch messages only the entity itself, overwrites cooldowns and
 * resources, and clears pocket state when IsRace is 9. Nothing is kept between calls; all state
 * read or written lives on the entity's capability.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class TestProcedure {
	/**
	 * Expects the keys "world" and "entity" mapped to an IWorld and an Entity, and ignores any
	 * other keys. A value of another type fails with ClassCastException at the casts below. The
	 * method returns nothing, so a caller learns of a skipped run only from the log.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns silently; only an absent key logs a
		// warning. For example, a map holding world=null returns with no log line, while a map
		// lacking the world key warns first.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure Test!");
			return;
		}
		// Same rule as for world, and checked after it, so a map missing both keys logs only the
		// world warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure Test!");
			return;
		}
		// The casts run only after both null checks, so neither local can be null here.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Sneaking: broadcast the resource values to the whole server
		if (entity.func_225608_bj_()) {
			// Each message repeats the side check and fetches the server afresh. When
			// getCurrentServer() returns null, that line is dropped with no log and the remaining
			// lines are still attempted. The "--" line goes first so consecutive dumps are
			// visually separated.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent("--"), ChatType.SYSTEM,
							Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)

					mcserv.func_184103_al()
							.func_232641_a_(new StringTextComponent("IsEntity: " + entity.func_145748_c_().getString()),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				// If the entity lacks the capability, orElse supplies a newly built
				// PlayerVariables. The line then shows that object's default Size instead of
				// failing, and the same fallback applies to every capability field read in this
				// method.
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Size: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Size),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Mana: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Mana),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Rage: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Rage),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Energy: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Energy),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Grit: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Grit),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			// This is not a capability field: the number comes from the world, by passing
			// world.func_241851_ab() into func_236035_c_ of world.func_230315_m_().
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent("MoonPhase: "
									+ world.func_230315_m_().func_236035_c_(world.func_241851_ab())),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(new StringTextComponent("ItemStacks: " + (entity
									.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).ItemStacks), ChatType.SYSTEM,
									Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(
									new StringTextComponent("Faction: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).Faction),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(new StringTextComponent(
									"ResourceBar: "
											+ (entity
													.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
															null)
													.orElse(new CreracesModVariables.PlayerVariables())).ResourceBar),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			// The inner parentheses only group string concatenation, so the line reads like
			// "Oxygen: 300 / Air: 10". It places the entity's own func_70086_ai() value beside the
			// capability's AirBubbles.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(new StringTextComponent("Oxygen: " + (entity.func_70086_ai() + " / "
									+ "Air: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AirBubbles)),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
		// Sprinting: reset cooldowns and refill the resources
		} else if (entity.func_70051_ag()) {
			{
				// Unlike the other two branches, messages here go only to the entity itself via
				// func_146105_b. They are sent only when the entity is a PlayerEntity and its own
				// world field_70170_p fails func_201670_d. A non-player entity still gets every
				// reset below, just without messages.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("--"), (false));
			}

			{
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("IsEntity: " + entity.func_145748_c_().getString()),
									(false));
			}
			{
				// Each value sits in its own local so the lambda can capture it as effectively
				// final. The capability writes are not gated by func_201670_d, and ifPresent
				// silently does nothing when the capability is absent. Every write calls
				// syncPlayerVariables on its own, so a full refill syncs seven times, or nine for
				// IsRace 9.
				double ultimateCooldown = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.UltimateCooldown = ultimateCooldown;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double ultimateCooldown2 = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent((capability) -> {
							capability.UltimateCooldown2 = ultimateCooldown2;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double passiveCooldown = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.PassiveCooldown = passiveCooldown;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Rage, Energy and Grit get fixed values of 100, 200 and 100; only Mana depends on
				// another field.
				double rage = 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Rage = rage;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Mana scales with AP, which is read before the write: AP 10 gives 500 + 10 * 3 =
				// 530, and AP 0 gives 500. When the capability is missing, AP comes from a default
				// PlayerVariables, but the ifPresent below then writes nothing.
				double mana = 500 + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).AP * 3;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = mana;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double energy = 200;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Energy = energy;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double grit = 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Grit = grit;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Sent after all seven writes, so this confirmation follows their syncs.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Resources: Refilled!"), (false));
			}
			// Only IsRace 9 also clears the pocket: the reset message goes out first, then
			// HasPocket becomes false and PocketSize becomes 0, each synced separately. A missing
			// capability makes this compare the default object's IsRace, and even on a match the
			// ifPresent writes would do nothing.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9) {
				{
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("DryadPocket: Reset!"),
								(false));
				}
				{
					boolean hasPocket = (false);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.HasPocket = hasPocket;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					double pocketSize = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PocketSize = pocketSize;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		// Otherwise: broadcast the race state to the whole server
		} else {
			{
				// Reached when neither check above holds. It uses the same per-message server
				// lookup and null skip as the first branch, but dumps race and cooldown fields
				// instead of resources.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(new StringTextComponent("--"), ChatType.SYSTEM,
								Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent("IsEntity: " + entity.func_145748_c_().getString()),
								ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				// IsRace is the same field the sprint branch compares with 9 to decide whether to
				// reset the pocket.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent("IsRace: " + (entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).IsRace),
								ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent(
												"RaceRanking: " + (entity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new CreracesModVariables.PlayerVariables())).RaceRanking),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(new StringTextComponent(
										"PassiveStacks: "
												+ (entity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent("RaceAbilityToggle: "
										+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle),
								ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent("HasChoosenRace: " + (entity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
								"HasChoosenSubRace: "
										+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenSubRace),
								ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				// PassiveCooldown, UltimateCooldown and UltimateCooldown2 are the three fields the
				// sprint branch sets to 0.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent("PassiveCooldown: " + (entity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent("UltimateCooldown: " + (entity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
			{
				// This is the last line of the dump. A null server here drops only this line, and
				// the method then ends with no value or status returned.
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(
										new StringTextComponent("UltimateCooldown2: " + (entity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
		}
	}
}
