// Stand-in for Minecraft (not the real game): an arrow-like shot. It flies as ProjectileEntity does; hitting an entity
// hurts it (damage x speed, as an arrow of its shooter; a burning arrow sets it on fire), calls arrowHit (func_184548_a) for a living one and removes the
// arrow; hitting a block sticks it there (inGround, field_70254_i).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
	public boolean field_70254_i;
	public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
	private double damage = 2;
	private int knockbackStrength;
	private boolean critical;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		func_70107_b(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
		func_212361_a(shooter);
		if (shooter instanceof net.minecraft.entity.player.PlayerEntity)
			field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
	}

	@Override
	public void func_70071_h_() {
		if (!field_70254_i)
			super.func_70071_h_();
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public void func_70240_a(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		Entity entity = result.func_216348_a();
		// Knockback, critical bonus and piercing are not applied, unlike Minecraft.
		float amount = (float) Math.ceil(Math.max(0, Math.min(Math.sqrt(func_213322_ci().lengthSquared()) * damage, Integer.MAX_VALUE)));
		Entity shooter = func_234616_v_();
		if (func_70027_ad())
			entity.func_70015_d(5);
		if (entity.func_70097_a(DamageSource.func_76353_a(this, shooter), amount)) {
			if (entity instanceof LivingEntity)
				func_184548_a((LivingEntity) entity);
			func_70106_y();
		} else {
			// A shot that does no harm is removed here; Minecraft bounces it back.
			func_213293_j(0, 0, 0);
			func_70106_y();
		}
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		super.func_230299_a_(result);
		func_213293_j(0, 0, 0);
		field_70254_i = true;
	}

	/** arrowHit: an arrow hit this living entity. */
	protected void func_184548_a(LivingEntity living) {
	}

	/** The stack picked up from this arrow. */
	protected abstract ItemStack func_184550_j();

	public static enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
