/*
 * Gives players whose race value is 9.3 their race's effects and abilities on every player tick.
 * The nested handler turns each end-of-tick event into a dependency map and passes it to
 * executeProcedure. That method reads and writes fields of the per-player capability, calling
 * syncPlayerVariables after each write. It applies constant effects and adds or clears three timed
 * effects depending on whether TheTreesBlessing is active. It runs two held-item abilities that
 * share the UltimateCooldown2 field, and when the world's UseTeams flag is set it puts the player
 * and nearby mob types on the Dryad team.
 */
package mc.sayda.creraces.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.BlessedWaterBlock;
import mc.sayda.creraces.enchantment.TheDryadsBlessingEnchantment;
import mc.sayda.creraces.item.DryadAppleItem;
import mc.sayda.creraces.item.GoldenDryadAppleItem;
import mc.sayda.creraces.potion.FriendOfTheForestEffectPotionEffect;
import mc.sayda.creraces.potion.TheTreesBlessingPotionEffect;
import mc.sayda.creraces.potion.ThornsEffectPotionEffect;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class IfDryadProcedure {
	/**
	 * Registered on the Forge event bus; the handler below fires for every player on every tick.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase is handled, so the procedure runs once per player per tick rather
			// than twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// x, y, z and event are supplied, but executeProcedure reads only world and entity
				// from the map.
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

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present with a null value returns silently; only a missing key logs a
		// warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure IfDryad!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure IfDryad!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		boolean loadstate = false;
		double a2cd = 0;
		// Exact double equality, so only a stored value of exactly 9.3 matches; with no
		// capability, a default PlayerVariables is read instead.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) {
			// Base cooldown for both abilities below; the first sets UltimateCooldown2 to 840 and
			// the second to 840 minus AH.
			a2cd = 840;
			// Server commands run only when the world is not client-side and a server instance
			// exists; the name is spliced into the command, so it must be a valid command target.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN()
								.func_197031_a().func_197033_a(4),
						"effect clear " + entity.func_200200_C_().getString() + " vampirism:sanguinare");
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN()
								.func_197031_a().func_197033_a(4),
						"effect clear " + entity.func_200200_C_().getString() + " werewolves:lupus_sanguinem");
			// These three effects last 1000000 ticks with both trailing flags false, and are
			// applied again on every tick.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_220310_F, 1000000, 0, false, false));
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(FriendOfTheForestEffectPotionEffect.potion, (int) 1000000, (int) 0, (boolean) false, (boolean) false));
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(ThornsEffectPotionEffect.potion, (int) 1000000, (int) 0, (boolean) false, (boolean) false));
			// The anonymous check walks the active effects and returns true on the first
			// TheTreesBlessing match, or false for a non-living entity.
			if (!new Object() {
				boolean check(Entity _ent) {
					if (_ent instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _ent).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == TheTreesBlessingPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				// Without the blessing, three 100-tick effects (amplifiers 1, 254 and 0) are
				// applied server-side every tick, so they never run out while the blessing is
				// absent.
				if (!world.func_201670_d()) {
					{
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 100, (int) 1));
					}
					{
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, (int) 100, (int) 254));
					}
					{
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, (int) 100, (int) 0));
					}
				}
			} else if (new Object() {
				boolean check(Entity _ent) {
					if (_ent instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _ent).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == TheTreesBlessingPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				// The three timed effects are removed only when all three are present; if any one
				// is missing, none are removed.
				if (new Object() {
					boolean check(Entity _ent) {
						if (_ent instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _ent).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) {
					if (new Object() {
						boolean check(Entity _ent) {
							if (_ent instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _ent).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76440_q)
										return true;
								}
							}
							return false;
						}
					}.check(entity)) {
						if (new Object() {
							boolean check(Entity _ent) {
								if (_ent instanceof LivingEntity) {
									Collection<EffectInstance> effects = ((LivingEntity) _ent).func_70651_bq();
									for (EffectInstance effect : effects) {
										if (effect.func_188419_a() == Effects.field_76437_t)
											return true;
									}
								}
								return false;
							}
						}.check(entity)) {
							if (entity instanceof LivingEntity)
								((LivingEntity) entity).func_195063_d(Effects.field_76421_d);
							if (entity instanceof LivingEntity)
								((LivingEntity) entity).func_195063_d(Effects.field_76437_t);
							if (entity instanceof LivingEntity)
								((LivingEntity) entity).func_195063_d(Effects.field_76440_q);
						}
					}
				}
			}
			// First ability: a specific held item, the entity's func_225608_bj_ state and a zero
			// cooldown; a cooldown of exactly 0 is required, not one at or below 0.
			if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Items.field_151131_as && entity.func_225608_bj_()
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 == 0) {
				{
					// A2CD is written before it is read back below, so the cooldown comes out as
					// 840 when the capability exists.
					double _setval = (double) a2cd;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A2CD = (double) _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof LivingEntity) {
					// The held stack is replaced by a single BlessedWaterBlock bucket; for a
					// server player, the inventory's change hook is then called.
					ItemStack _setstack = new ItemStack(BlessedWaterBlock.bucket);
					_setstack.func_190920_e(1);
					((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
				{
					// Reads A2CD back from the capability; with no capability the writes are
					// skipped and the default value is read.
					double _setval = (double) ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).A2CD);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = (double) _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Items.field_151131_as && entity.func_225608_bj_()
					&& entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Wait " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 + "ticks before you can bless again!"), (true));
			// Second ability: the held item must lack TheDryadsBlessing, the cooldown must be
			// exactly 0 and the state check must pass.
			if (EnchantmentHelper.func_77506_a(TheDryadsBlessingEnchantment.enchantment,
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) == 0
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 == 0
					&& entity.func_225608_bj_()) {
				// The held item must pass func_219971_r and must not be either dryad apple, so
				// those two can never gain the enchantment here.
				if (((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b().func_219971_r())
						&& ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() != GoldenDryadAppleItem.block
						&& ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() != DryadAppleItem.block)) {
					{
						double _setval = (double) a2cd;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.A2CD = (double) _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77966_a(TheDryadsBlessingEnchantment.enchantment,
							1);
					{
						// Cooldown is A2CD minus AH; for example, with AH at 40 it becomes 840 -
						// 40 = 800 ticks, and with AH above 840 it goes negative.
						double _setval = (double) ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A2CD
								- (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH);
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown2 = (double) _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (EnchantmentHelper.func_77506_a(TheDryadsBlessingEnchantment.enchantment,
					(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) == 0
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 <= 0
					&& entity.func_225608_bj_() && entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Wait " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2 + "ticks before you can use A2 again!"), (true));
			// With UseTeams set, the player and every spider, bee and wolf are put on the Dryad
			// team on every tick.
			if ((CreracesModVariables.MapVariables.get(world).UseTeams)) {
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN()
									.func_197031_a().func_197033_a(4),
							"team join Dryad " + entity.func_200200_C_().getString());
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN()
									.func_197031_a().func_197033_a(4),
							"team join Dryad @e[type=minecraft:spider]");
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN()
									.func_197031_a().func_197033_a(4),
							"team join Dryad @e[type=minecraft:bee]");
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN()
									.func_197031_a().func_197033_a(4),
							"team join Dryad @e[type=minecraft:wolf]");
			}
		}
	}
}
