/*
 * Applies a short aura to players of the opposing team around a turret: a turret of either blue
 * kind targets players whose RiftTeam is 2, and any other turret targets RiftTeam 1. It finds
 * every entity in a 20-block cube centred on the given point and orders them nearest first. It
 * then gives each matching player two short effects, on the server side only. Team values are only
 * read through the player capability; nothing is written back.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.entity.TurretBlue1Entity;
import mc.sayda.creraces.entity.TurretBlue2Entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;

public class TurretAuraCreateProcedure {
	/**
	 * Each required key is checked in turn. A missing key logs a warning and stops; a key that is
	 * present with a null value stops without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure TurretAuraCreate!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure TurretAuraCreate!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure TurretAuraCreate!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure TurretAuraCreate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure TurretAuraCreate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive boxed as Integer or Double. An Integer is widened, and any other
		// type fails the Double cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The team is compared with a double capability field, so 1 and 2 are held as doubles.
		double EnemyTeam = 0;
		if ((entity instanceof TurretBlue1Entity.CustomEntity) || (entity instanceof TurretBlue2Entity.CustomEntity)) {
			EnemyTeam = 2;
		} else {
			EnemyTeam = 1;
		}
		// The turret's aura slows and reveals every enemy player within its range
		{
			// The box reaches 10 blocks each way, so a turret at (0, 64, 0) covers (-10, 54, -10)
			// to (10, 74, 10). The list is ordered by squared distance to that centre.
			List<Entity> _entfound = world
					.func_175647_a(Entity.class, new AxisAlignedBB(x - (20 / 2d), y - (20 / 2d), z - (20 / 2d), x + (20 / 2d), y + (20 / 2d), z + (20 / 2d)), null)
					.stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((Entity _entcnd) -> _entcnd.func_70092_e(_x, _y, _z));
						}
					}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// A player without the capability is compared using a fresh PlayerVariables, so it
				// matches only if that default RiftTeam equals the enemy team.
				if (entityiterator instanceof PlayerEntity && (entityiterator.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam == EnemyTeam) {
					// Effects are added only where the player's world is not the client side. Each
					// lasts 40 ticks, the first at amplifier 1 and the second at 0, and both have
					// the ambient and particle flags off.
					if (!entityiterator.field_70170_p.func_201670_d())
						((LivingEntity) entityiterator).func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1, (false), (false)));
					if (!entityiterator.field_70170_p.func_201670_d())
						((LivingEntity) entityiterator).func_195064_c(new EffectInstance(Effects.field_188423_x, 40, 0, (false), (false)));
				}
			}
		}
	}
}
