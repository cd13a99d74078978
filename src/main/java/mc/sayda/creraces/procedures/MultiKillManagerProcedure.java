/*
 * Tracks a killer's streak of player kills and announces it in chat. A death-event listener packs
 * the victim, the killer, the position, the world and the event into a map and hands it to
 * executeProcedure. That method reads the killer's player-variables capability. A fresh streak
 * sets MultiKill to 1, then each kill of a player whose display name differs from the last stored
 * one raises the count by one, up to 7. Each step from 2 onward broadcasts a message. The count,
 * MultiKillTimer and the last victim's name live in that capability and are synced after every
 * single field write.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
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
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Holds only static members; the nested listener is the entry point that feeds executeProcedure.
 */
public class MultiKillManagerProcedure {
	/**
	 * The annotation registers this class on the Forge event bus, so onEntityDeath runs for every
	 * living entity's death, not only for players; executeProcedure does the filtering.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				// The entity that the damage source holds responsible, which can be null; since
				// the key is always put, a null killer makes executeProcedure return without
				// logging a warning.
				Entity sourceentity = event.getSource().func_76346_g();
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;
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
	 * Needs the keys world, entity and sourceentity. It returns quietly when a key maps to null,
	 * and logs a warning only when the key is missing from the map altogether.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MultiKillManager!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MultiKillManager!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure MultiKillManager!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Stays 0 unless the victim is a player, and all of the streak logic sits inside that
		// check, so deaths of non-player entities change nothing.
		double Cooldown = 0;
		if (entity instanceof PlayerEntity) {
			Cooldown = 600;
			// A new streak starts only when both the timer and the count are 0. Reads use orElse
			// with a new PlayerVariables, so for a killer without the capability the values come
			// from that new object, while the ifPresent writes below do nothing.
			if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).MultiKillTimer == 0
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 0) {
				{
					boolean _setval = true;
					// Each field write is its own ifPresent call with its own sync, so starting a
					// streak sends four syncs and each later step sends three.
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MultiKillActive = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					// Starting a streak sets the timer to 600, and the check above needs both
					// timer and count back at 0 before another streak can begin.
					double _setval = Cooldown;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MultiKillTimer = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					double _setval = 1;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MultiKill = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				{
					// The victim's display name is stored so the next kill can be compared against
					// it.
					String _setval = (entity.func_145748_c_().getString());
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MultiKillString = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			} else {
				// Each later step needs a victim name that differs from the stored one and an
				// exact count. For example: kill A sets count 1 and name A; kill B sets count 2
				// and announces a Double Kill; killing B again matches no branch, so nothing
				// changes and the timer is not refreshed; then killing A sets count 3 and
				// announces a Triple Kill.
				if (!(entity.func_145748_c_().getString()).equals((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)
						&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 1) {
					{
						// Refreshes MultiKillTimer to Cooldown, which is 600 here because the
						// victim is a player.
						double _setval = Cooldown;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MultiKillTimer = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 2;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MultiKill = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						String _setval = (entity.func_145748_c_().getString());
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MultiKillString = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// The broadcast happens only when func_201670_d() is false and a running
					// server is found; the capability writes above take place either way.
					if (!world.func_201670_d()) {
						MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
						// The message puts formatting codes before the killer's display name and
						// goes to the whole player list as a system chat message.
						if (mcserv != null)
							mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
									("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString()) + " has scored a Double Kill!"))),
									ChatType.SYSTEM, Util.field_240973_b_);
					}
				} else {
					// This step has the same shape as the one above, with the expected count one
					// higher; only the new count and the message wording change.
					if (!(entity.func_145748_c_().getString())
							.equals((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)
							&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 2) {
						{
							double _setval = Cooldown;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.MultiKillTimer = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							double _setval = 3;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.MultiKill = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						{
							String _setval = (entity.func_145748_c_().getString());
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.MultiKillString = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						if (!world.func_201670_d()) {
							MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
							if (mcserv != null)
								mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
										("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString()) + " has scored a Triple Kill!"))),
										ChatType.SYSTEM, Util.field_240973_b_);
						}
					} else {
						if (!(entity.func_145748_c_().getString()).equals(
								(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)
								&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 3) {
							{
								double _setval = Cooldown;
								sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.MultiKillTimer = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							{
								double _setval = 4;
								sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.MultiKill = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							{
								String _setval = (entity.func_145748_c_().getString());
								sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.MultiKillString = _setval;
									capability.syncPlayerVariables(sourceentity);
								});
							}
							if (!world.func_201670_d()) {
								MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
								if (mcserv != null)
									mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
											("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString()) + " has scored a Quadra Kill!"))),
											ChatType.SYSTEM, Util.field_240973_b_);
							}
						} else {
							if (!(entity.func_145748_c_().getString())
									.equals((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)
									&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 4) {
								{
									double _setval = Cooldown;
									sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.MultiKillTimer = _setval;
										capability.syncPlayerVariables(sourceentity);
									});
								}
								{
									double _setval = 5;
									sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.MultiKill = _setval;
										capability.syncPlayerVariables(sourceentity);
									});
								}
								{
									String _setval = (entity.func_145748_c_().getString());
									sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.MultiKillString = _setval;
										capability.syncPlayerVariables(sourceentity);
									});
								}
								if (!world.func_201670_d()) {
									MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
									if (mcserv != null)
										mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
												("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString()) + " has scored a Penta Kill!"))),
												ChatType.SYSTEM, Util.field_240973_b_);
								}
							} else {
								if (!(entity.func_145748_c_().getString()).equals(
										(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)
										&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).MultiKill == 5) {
									{
										double _setval = Cooldown;
										sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.MultiKillTimer = _setval;
											capability.syncPlayerVariables(sourceentity);
										});
									}
									{
										double _setval = 6;
										sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.MultiKill = _setval;
											capability.syncPlayerVariables(sourceentity);
										});
									}
									{
										String _setval = (entity.func_145748_c_().getString());
										sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.MultiKillString = _setval;
											capability.syncPlayerVariables(sourceentity);
										});
									}
									if (!world.func_201670_d()) {
										MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
										if (mcserv != null)
											mcserv.func_184103_al()
													.func_232641_a_(new StringTextComponent(("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString())
															+ " has scored a Hexa Kill!"))), ChatType.SYSTEM, Util.field_240973_b_);
									}
								} else {
									// Catch-all branch, reached when the name differs and the
									// count is none of 1 to 5, such as 6 or 7. Each further kill
									// of a player with a different name therefore sets the count
									// to 7 and repeats the Legendary message.
									if (!(entity.func_145748_c_().getString()).equals(
											(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).MultiKillString)) {
										{
											double _setval = Cooldown;
											sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.ifPresent(capability -> {
														capability.MultiKillTimer = _setval;
														capability.syncPlayerVariables(sourceentity);
													});
										}
										{
											// The count stops at 7: later kills write 7 again
											// instead of raising it.
											double _setval = 7;
											sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.ifPresent(capability -> {
														capability.MultiKill = _setval;
														capability.syncPlayerVariables(sourceentity);
													});
										}
										{
											String _setval = (entity.func_145748_c_().getString());
											sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.ifPresent(capability -> {
														capability.MultiKillString = _setval;
														capability.syncPlayerVariables(sourceentity);
													});
										}
										if (!world.func_201670_d()) {
											MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
											if (mcserv != null)
												mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
														("\u00A76\u00A7o" + ((sourceentity.func_145748_c_().getString()) + " is Legendary!"))),
														ChatType.SYSTEM, Util.field_240973_b_);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
