// Stand-in for Minecraft (not the real game): a mob walks to a random place now and then (every `chance` ticks on
// average), through its navigator.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
	protected final CreatureEntity field_75457_a;
	protected final double field_75454_e;
	protected int field_179481_f;

	public RandomWalkingGoal(CreatureEntity creature, double speed) {
		this(creature, speed, 120);
	}

	public RandomWalkingGoal(CreatureEntity creature, double speed, int chance) {
		this.field_75457_a = creature;
		this.field_75454_e = speed;
		this.field_179481_f = chance;
		func_220684_a(java.util.EnumSet.of(Goal.Flag.MOVE));
	}

	/** getPosition: where to walk to; null for nowhere. */
	protected Vector3d func_190864_f() {
		return field_75457_a.func_213303_ch().func_72441_c(field_75457_a.func_70681_au().nextInt(21) - 10, 0, field_75457_a.func_70681_au().nextInt(21) - 10);
	}

	@Override
	public boolean func_75250_a() {
		return field_75457_a.func_70638_az() == null && field_75457_a.func_70681_au().nextInt(Math.max(1, field_179481_f)) == 0;
	}

	@Override
	public boolean func_75253_b() {
		// Always false, unlike Minecraft, which continues while the navigator has a path.
		return false;
	}

	@Override
	public void func_75249_e() {
		Vector3d to = func_190864_f();
		if (to != null)
			field_75457_a.func_70661_as().func_75492_a(to.field_72450_a, to.field_72448_b, to.field_72449_c, field_75454_e);
	}
}
