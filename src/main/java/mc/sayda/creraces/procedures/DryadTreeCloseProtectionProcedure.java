/*
 * Finds all entities in an 8-block cube centred on x, y, z, nearest first, and runs
 * DryadTreeProtectionProcedure once for each player among them. Each call gets a fresh map holding
 * only that player as entity. There is no client-side guard, so the procedure acts on whichever
 * side calls it.
 */
package mc.sayda.creraces.procedures;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;

public class DryadTreeCloseProtectionProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DryadTreeCloseProtection!");
			return;
		}
		// World, x, y and z are required; a key absent from the map logs a warning, and a key
		// mapped to null just returns.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DryadTreeCloseProtection!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DryadTreeCloseProtection!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DryadTreeCloseProtection!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integer values are unboxed as int and then widened; any other type is cast to Double, so
		// a Float here would throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Players that come close to the tree get its protection check
		{
			// 8 / 2d is 4.0, so the box reaches 4 blocks each way: x = 10 spans 6 to 14.
			List<Entity> _entfound = world
					.func_175647_a(Entity.class, new AxisAlignedBB(x - (8 / 2d), y - (8 / 2d), z - (8 / 2d), x + (8 / 2d), y + (8 / 2d), z + (8 / 2d)), null)
					.stream().sorted(new Object() {
						// The anonymous object exists only to build a comparator on squared
						// distance to the centre point.
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((Function<Entity, Double>) (_entcnd -> _entcnd.func_195048_a(new Vector3d(_x, _y, _z))));
						}
					}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof PlayerEntity) {
					// The callee receives only the player, not the world or the tree's
					// coordinates.
					DryadTreeProtectionProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entityiterator))
							.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
				}
			}
		}
	}
}
