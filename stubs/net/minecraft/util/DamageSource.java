// Stand-in for Minecraft (not the real game): what hurt an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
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
