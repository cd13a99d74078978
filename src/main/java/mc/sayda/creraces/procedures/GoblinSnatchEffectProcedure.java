/*
 * Runs a race ability each time a living entity is attacked. The nested subscriber puts the attack
 * details into a map and passes it to executeProcedure, which reads the target and the attacker
 * from it. If the attacker's player-variables capability has IsRace 20, an armed ability (toggle
 * 1) gives the target one of six random effects, sets cooldown fields and disarms itself. On every
 * such attack, a separate 70% roll moves one coin from the target's Coins counter into the
 * attacker's inventory. All state lives in capability fields, and each write is followed by a sync
 * call.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.CoinItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

public class GoblinSnatchEffectProcedure {

	/**
	 * Every capability read uses orElse with a fresh PlayerVariables, so an entity without the
	 * capability is read with default field values, while writes through ifPresent are skipped for
	 * it.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but holds null, as the trigger stores when an attack has no source
		// entity, returns silently; only a key that is absent logs a warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GoblinSnatchEffect!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure GoblinSnatchEffect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		double RANDOM = 0;
		double Effe = 0;
		double Amp = 0;
		double Dura = 0;
		// Everything below, both the effect roll and the coin steal, applies only to attackers
		// whose IsRace is 20.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 20) {
			// A toggle of 1 arms the ability for a single use, since every branch below resets it
			// to 0.
			if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 1) {
				{
					// A1CD is set to 520 before the roll, and each branch then copies A1CD into
					// UltimateCooldown, so with the capability present both fields end at 520.
					double _setval = 520;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A1CD = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Math.round of a value in [0, 6) gives 0 to 6: values 1 through 5 each cover a
				// 1/6 range, while 0 (random below 1/12) and 6 (random from 11/12) each cover 1/12
				// and both fall to the final else, so each of the six effects has the same chance.
				Effe = (double) (Math.round(Math.random() * 6));
				// The amplifier is 0 for random below 0.25, 1 from 0.25 up to 0.75, and 2 from
				// 0.75, so level 1 is twice as likely as either of the others.
				Amp = (double) (Math.round(Math.random() * 2));
				if (Effe == 1) {
					// The duration is 120 plus 40% of the attacker's AD, cast to int; for AD 50
					// that is 120 + 20 = 140 ticks. A non-living target gets no effect, but the
					// cooldown and disarm steps below still run.
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						// Clearing the toggle disarms the ability, so no further effect is rolled
						// until something sets RaceAbilityToggle back to 1.
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				} else if (Effe == 2) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				} else if (Effe == 3) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76438_s, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				} else if (Effe == 4) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_82731_v, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				} else if (Effe == 5) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				} else {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, (int) (120 + ((sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD * 0.4)),
								(int) Amp));
					{
						double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.UltimateCooldown = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					{
						double _setval = 0;
						sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
			}
			// The steal roll sits outside the toggle check, so a race-20 attacker tries it on
			// every attack, whether or not an effect fired; the 0.7 threshold gives a 70% chance.
			if (Math.random() < 0.7) {
				// Reads the target's Coins; a target without the capability is judged by the
				// default PlayerVariables value.
				if ((entity
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
								new CreracesModVariables.PlayerVariables())).Coins >= 1) {
					// The coin item goes only to an attacker that is a player; giveItemToPlayer
					// places it in the inventory or drops it when it does not fit.
					if (sourceentity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(CoinItem.block);
						_setstack.func_190920_e((int) (1));
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) sourceentity), _setstack);
					}
					{
						// Coins drops by exactly one, for example from 3 to 2, even when the
						// attacker is not a player and received no item.
						double _setval = (entity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
										new CreracesModVariables.PlayerVariables())).Coins - 1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Coins = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Each party gets a message only when it is a player and only when the call on
					// its world returns false; the two checks are made independently for attacker
					// and target.
					if (sourceentity instanceof PlayerEntity && !sourceentity.field_70170_p.func_201670_d())
						((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Stole 1 Coin from " + entity.func_145748_c_().getString()), (true));
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(sourceentity.func_145748_c_().getString() + " stole 1 Coin from you!"), (true));
				}
			}
		}
	}

	/**
	 * The annotation registers this class on the event bus, so its static handler runs for each
	 * LivingAttackEvent without any manual registration.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityAttacked(LivingAttackEvent event) {
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				// The source entity may be null for attacks that have none; it is still stored, so
				// executeProcedure finds the key and returns without a warning.
				Entity sourceentity = event.getSource().func_76346_g();
				Entity immediatesourceentity = event.getSource().func_76364_f();
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				double amount = event.getAmount();

				World world = entity.field_70170_p;
				// A new map is built for every event, so no values carry over between attacks.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("amount", amount);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("immediatesourceentity", immediatesourceentity);
				dependencies.put("event", event);
				GoblinSnatchEffectProcedure.executeProcedure(dependencies);
			}
		}
	}
}
