// Stand-in for Minecraft (not the real game): a shot thing. Its flight is plain: each server tick it moves in a straight
// line by its motion (no gravity, no drag) and hits the first living entity near its path (not its shooter) or the first
// non-air block, then calls onImpact (func_70227_a), which hands the hit to func_213868_a (entity) or func_230299_a_ (block).
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
	/** A shot that has flown this many ticks without hitting anything is removed. */
	protected static final int MAX_FLIGHT_TICKS = 200;
	private Entity shooter;
	protected int flightTicks;

	protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
		super(type, world);
	}

	public void func_212361_a(Entity shooter) {
		this.shooter = shooter;
	}

	public Entity func_234616_v_() {
		return shooter;
	}

	/** shoot: aims along (x, y, z) at the given speed in blocks per tick (inaccuracy is ignored). */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len == 0)
			return;
		func_213293_j(x / len * velocity, y / len * velocity, z / len * velocity);
		field_70177_z = (float) Math.toDegrees(Math.atan2(-x, z));
		field_70125_A = (float) Math.toDegrees(Math.asin(-y / len));
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70170_p.func_201670_d() || !func_70089_S())
			return;
		// The 200-tick flight limit has no counterpart in Minecraft.
		if (++flightTicks > MAX_FLIGHT_TICKS) {
			func_70106_y();
			return;
		}
		Vector3d motion = func_213322_ci();
		double len = Math.sqrt(motion.lengthSquared());
		if (len == 0)
			return;
		int steps = Math.max(1, (int) Math.ceil(len / 0.25));
		double x0 = func_226277_ct_(), y0 = func_226278_cu_(), z0 = func_226281_cx_();
		for (int i = 1; i <= steps; i++) {
			double px = x0 + motion.field_72450_a * i / steps, py = y0 + motion.field_72448_b * i / steps, pz = z0 + motion.field_72449_c * i / steps;
			for (Entity e : List.copyOf(field_70170_p.getEntities()))
				if (e != this && e != shooter && e instanceof LivingEntity && e.func_70089_S() && near(e, px, py, pz)) {
					func_70107_b(px, py, pz);
					func_70227_a(new EntityRayTraceResult(e, new Vector3d(px, py, pz)));
					return;
				}
			BlockPos pos = new BlockPos(px, py, pz);
			// Any non-air block stops it, ignoring its shape, unlike Minecraft's ray trace.
			if (field_70170_p.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a) {
				func_70107_b(px, py, pz);
				func_70227_a(new BlockRayTraceResult(new Vector3d(px, py, pz), Direction.UP, pos, false));
				return;
			}
		}
		func_70107_b(x0 + motion.field_72450_a, y0 + motion.field_72448_b, z0 + motion.field_72449_c);
	}

	private static boolean near(Entity e, double x, double y, double z) {
		double r = e.func_213311_cf() / 2 + 0.3;
		return Math.abs(e.func_226277_ct_() - x) <= r && Math.abs(e.func_226281_cx_() - z) <= r && y >= e.func_226278_cu_() - 0.3
				&& y <= e.func_226278_cu_() + e.func_213302_cg() + 0.3;
	}

	/** onImpact: hands the hit on to func_213868_a or func_230299_a_. */
	protected void func_70227_a(RayTraceResult result) {
		if (result instanceof EntityRayTraceResult)
			func_213868_a((EntityRayTraceResult) result);
		else if (result instanceof BlockRayTraceResult)
			func_230299_a_((BlockRayTraceResult) result);
	}

	/** onEntityHit */
	protected void func_213868_a(EntityRayTraceResult result) {
	}

	/** onBlockHit */
	protected void func_230299_a_(BlockRayTraceResult result) {
	}
}
