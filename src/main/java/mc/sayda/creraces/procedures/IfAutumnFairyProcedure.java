/*
 * On every player tick at the END phase, checks whether the player's race value equals 5.5. If it
 * does, a particle is passed to ServerWorld.func_195598_a at the player's position, and a
 * pehkui:motion scale command is chosen from a banded value read at that position. The nested
 * subscriber packs the world, coordinates, player and event into a map, and executeProcedure
 * unpacks it, stopping at the first missing or null entry. Only the band up to 50 sets a different
 * scale and also hands an effect instance to the player.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.particle.AutumnFairyParticlesParticle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class IfAutumnFairyProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Forge calls this for each player tick event, and the END filter makes the work run once
		 * per tick rather than at both phases.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// These keys must match the ones executeProcedure reads, and the coordinates go in
				// as Double, which the unpacking below accepts.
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
		// Keys are checked in the order world, x, y, z, entity. An absent key logs a warning,
		// while a null value returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure IfAutumnFairy!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure IfAutumnFairy!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure IfAutumnFairy!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure IfAutumnFairy!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure IfAutumnFairy!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integer and Double values are accepted; any other numeric type, such as Float, makes the
		// cast throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			// Only a ServerWorld gets the particle; on other worlds this step is skipped and the
			// scale logic still runs.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(AutumnFairyParticlesParticle.particle, x, y, z, 1, 0.05,
						0.11, 0.05, 0.01);
			// The value is scaled by 100, compared against 15, 50 and 90, and re-read for each
			// comparison. For example, 0.3 gives 30, which fails the first test and lands in the
			// 50 band, setting scale 0.55.
			if (world.func_226691_t_(new BlockPos(x, y, z)).func_225486_c(new BlockPos(x, y, z))
					* 100 <= 15) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4),
								(("scale set pehkui:motion 0.5 " + entity.func_200200_C_().getString())));
					}
				}
			} else if (world.func_226691_t_(new BlockPos(x, y, z)).func_225486_c(new BlockPos(x, y, z))
					* 100 <= 50) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4),
								(("scale set pehkui:motion 0.55 " + entity.func_200200_C_().getString())));
					}
				}
				// In this band only, an EffectInstance of 10 ticks, amplifier 0 and both flags
				// false is built and passed to func_195064_c; it is rebuilt on every tick that
				// qualifies.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 10, 0, (false), (false)));
			} else if (world.func_226691_t_(new BlockPos(x, y, z)).func_225486_c(new BlockPos(x, y, z))
					* 100 <= 90) {
				{
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4),
								(("scale set pehkui:motion 0.5 " + entity.func_200200_C_().getString())));
					}
				}
			} else {
				{
					// Above 90, as in the first and third bands, the scale is set to 0.5.
					Entity ent = entity;
					if (!ent.field_70170_p.field_72995_K && ent.field_70170_p.func_73046_m() != null) {
						ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
								ent.func_195051_bN().func_197031_a().func_197033_a(4),
								(("scale set pehkui:motion 0.5 " + entity.func_200200_C_().getString())));
					}
				}
			}
		}
	}
}
