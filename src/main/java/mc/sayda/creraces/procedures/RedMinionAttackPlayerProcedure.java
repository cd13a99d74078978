/*
 * Decides whether a minion at the given position should attack a player. It collects every entity
 * in a cube around that point, sorts them nearest first, and answers from the first player that is
 * not the given entity. The answer is whether that player's RiftTeam is 1. Any missing dependency,
 * or no such player in range, gives false. Only the nearest qualifying player counts, so a farther
 * team-1 player is ignored when a nearer player is on another team.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IWorld;

public class RedMinionAttackPlayerProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A present key holding null returns false without logging.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure RedMinionAttackPlayer!");
			return false;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure RedMinionAttackPlayer!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure RedMinionAttackPlayer!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure RedMinionAttackPlayer!");
			return false;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RedMinionAttackPlayer!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each coordinate must be a boxed Integer or Double, and any other type fails the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The minion only goes for the nearest player when that player is on the enemy team
		{
			// The cube is 32 blocks on each side, centred on the point: x = 100 spans 84 to 116,
			// and the same holds for y and z.
			List<Entity> _entfound = world
					.func_175647_a(Entity.class, new AxisAlignedBB(x - (32 / 2d), y - (32 / 2d), z - (32 / 2d), x + (32 / 2d), y + (32 / 2d), z + (32 / 2d)), null)
					.stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							// The sort key is func_70092_e measured to the point, and a sorted
							// stream keeps entities with equal keys in the order the world
							// returned them.
							return Comparator.comparing((Entity _entcnd) -> _entcnd.func_70092_e(_x, _y, _z));
						}
					}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// The given entity is skipped, so it never counts as its own target.
				if (entityiterator instanceof PlayerEntity && entityiterator != entity) {
					return (entityiterator.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam == 1;
				}
			}
		}
		// Reached only when the cube holds no player besides the given entity.
		return false;
	}
}
