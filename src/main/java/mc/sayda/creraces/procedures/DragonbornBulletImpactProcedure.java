/*
 * Handles a fire bullet's impact on the server. Every living entity in a box around the impact
 * point, except one whose IsRace is 3.1, is set on fire for 4 seconds and takes 2 damage from a
 * fire damage source. The coordinates may arrive as Integer or Double and are widened to double
 * before the box is built.
 */
package mc.sayda.creraces.procedures;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;

public class DragonbornBulletImpactProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DragonbornBulletImpact!");
			return;
		}
		// Each of world, x, y, z and entity must be non-null; a missing key logs a warning, and a
		// null value returns silently.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DragonbornBulletImpact!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DragonbornBulletImpact!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DragonbornBulletImpact!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DragonbornBulletImpact!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integer is checked first because casting a boxed Integer straight to double would throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The dragonborn staff's fire bullet bursts where it lands: every living thing within 2 blocks but Dragonborn
		// (race 3.1, whom dragon fire does not hurt) burns for 4 seconds and takes 2 fire damage.
		if (world.func_201670_d())
			return;
		{
			// The box reaches 2 blocks each way on every axis, a 4-block cube, so an entity in a
			// corner can be about 3.46 blocks away. Sorting by squared distance makes the nearest
			// entity burn first but does not change which entities are hit.
			List<Entity> _entfound = world.func_175647_a(Entity.class, new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2), null).stream()
					.sorted((a, b) -> Double.compare(a.func_70092_e(x, y, z), b.func_70092_e(x, y, z))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// IsRace is compared to 3.1 as a double. An entity without the capability is
				// judged by a new PlayerVariables instead.
				if (entityiterator instanceof LivingEntity && (entityiterator.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 3.1) {
					entityiterator.func_70015_d((int) 4);
					entityiterator.func_70097_a(DamageSource.field_76372_a, (float) 2);
				}
			}
		}
	}
}
