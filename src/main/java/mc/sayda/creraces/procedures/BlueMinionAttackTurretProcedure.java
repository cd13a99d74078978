/*
 * Answers whether a minion at (x, y, z) may move on to turrets. The result is true only when
 * func_175647_a finds no MinionRedEntity.CustomEntity in a box that spans 16 blocks on each axis
 * and is centred on the point, so for x = 100 it runs from 92 to 108. A missing world or
 * coordinate returns false, and the warning is logged only when the key is absent from the map.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.MinionRedEntity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;

public class BlueMinionAttackTurretProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure BlueMinionAttackTurret!");
			return false;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure BlueMinionAttackTurret!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure BlueMinionAttackTurret!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure BlueMinionAttackTurret!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each coordinate must be an Integer or a Double; an Integer is widened to double.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Minions fight the enemy minions first; turrets and the nexus only once none are left nearby
		return world.func_175647_a(MinionRedEntity.CustomEntity.class,
				new AxisAlignedBB(x - (16 / 2d), y - (16 / 2d), z - (16 / 2d), x + (16 / 2d), y + (16 / 2d), z + (16 / 2d)), null).isEmpty();
	}
}
