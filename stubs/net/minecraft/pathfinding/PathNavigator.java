// Stand-in for Minecraft (not the real game): a mob's way-finder. No pathfinding engine: "trying to move" hands the place
// straight to the mob's movement controller.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class PathNavigator {
	protected final MobEntity field_75515_a;
	protected final World field_75513_b;

	public PathNavigator(MobEntity mob, World world) {
		this.field_75515_a = mob;
		this.field_75513_b = world;
	}

	/** tryMoveToXYZ. */
	public boolean func_75492_a(double x, double y, double z, double speed) {
		// Always true here; the game returns false when it finds no path.
		field_75515_a.func_70605_aq().func_75642_a(x, y, z, speed);
		return true;
	}

	/** tryMoveToEntityLiving. */
	public boolean func_75497_a(Entity entity, double speed) {
		return func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
	}

	/** noPath. */
	public boolean func_75500_f() {
		return !field_75515_a.func_70605_aq().func_75640_a();
	}

}
