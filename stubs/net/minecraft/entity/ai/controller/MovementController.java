// Stand-in for Minecraft (not the real game): moves a mob toward the place it was told to go (setMoveTo). Plainly: each
// tick the mob steps up to its speed toward the wanted place.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class MovementController {
	public enum Action {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}

	protected final MobEntity field_75648_a;
	protected double field_75646_b, field_75647_c, field_75644_d, field_75645_e;
	protected Action field_188491_h = Action.WAIT;

	public MovementController(MobEntity mob) {
		this.field_75648_a = mob;
	}

	/** isUpdating. */
	public boolean func_75640_a() {
		return field_188491_h == Action.MOVE_TO;
	}

	/** setMoveTo. */
	public void func_75642_a(double x, double y, double z, double speed) {
		field_75646_b = x;
		field_75647_c = y;
		field_75644_d = z;
		field_75645_e = speed;
		field_188491_h = Action.MOVE_TO;
	}

	/** tick. */
	public void func_75641_c() {
		// This moves the mob by setting its position directly, up to speed times movement speed
		// per tick, while the game turns the mob and sets its AI move speed instead.
		if (field_188491_h != Action.MOVE_TO)
			return;
		double dx = field_75646_b - field_75648_a.func_226277_ct_(), dy = field_75647_c - field_75648_a.func_226278_cu_(),
				dz = field_75644_d - field_75648_a.func_226281_cx_();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double base = field_75648_a.func_110148_a(Attributes.field_233821_d_) == null ? 0.25 : field_75648_a.func_233637_b_(Attributes.field_233821_d_);
		double step = Math.max(0.05, base * field_75645_e);
		if (dist <= step) {
			field_75648_a.func_70107_b(field_75646_b, field_75647_c, field_75644_d);
			// The game resets to WAIT on every tick, so a move must be set again each tick.
			field_188491_h = Action.WAIT;
		} else {
			field_75648_a.func_70107_b(field_75648_a.func_226277_ct_() + dx / dist * step, field_75648_a.func_226278_cu_() + dy / dist * step,
					field_75648_a.func_226281_cx_() + dz / dist * step);
		}
	}

	/** limitAngle. */
	protected float func_75639_a(float from, float to, float max) {
		float d = to - from;
		while (d < -180)
			d += 360;
		while (d >= 180)
			d -= 360;
		d = Math.max(-max, Math.min(max, d));
		return from + d;
	}
}
