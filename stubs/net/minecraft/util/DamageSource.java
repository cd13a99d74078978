// Stand-in for Minecraft (not the real game): what hurt an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
	public static final DamageSource field_76372_a = new DamageSource("inFire");
	public static final DamageSource field_76376_m = new DamageSource("magic");
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_188407_q = new DamageSource("dragonBreath");
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76369_e = new DamageSource("drown");
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public static final DamageSource field_82727_n = new DamageSource("wither");
	public static final DamageSource field_82728_o = new DamageSource("anvil");
	public final String field_76373_n;
	private final Entity source;

	public DamageSource(String type) {
		this(type, null);
	}

	protected DamageSource(String type, Entity source) {
		this.field_76373_n = type;
		this.source = source;
	}

	public static DamageSource func_76365_a(PlayerEntity player) {
		return new DamageSource("player", player);
	}

	public static DamageSource func_76358_a(net.minecraft.entity.LivingEntity mob) {
		return new DamageSource("mob", mob);
	}

	/** Damage by a shot arrow: the arrow is the immediate source, its shooter the true source. */
	public static DamageSource func_76353_a(Entity arrow, Entity shooter) {
		// With no shooter, func_76346_g gives the arrow here, unlike Minecraft, where the true
		// source is then null.
		return new DamageSource("arrow", shooter == null ? arrow : shooter) {
			@Override
			public Entity func_76364_f() {
				return arrow;
			}
		};
	}

	/**
	 * Always false in this stub, unlike Minecraft, where explosion damage sources return true.
	 */
	public boolean func_94541_c() {
		return false;
	}

	public Entity func_76346_g() {
		return source;
	}

	public Entity func_76364_f() {
		return source;
	}

	public String func_76355_l() {
		return field_76373_n;
	}
}
