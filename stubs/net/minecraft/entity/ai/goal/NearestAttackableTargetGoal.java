// Stand-in for Minecraft (not the real game): a mob targets the nearest living entity of a class within its follow range.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> field_75307_b;

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
		this(mob, targetClass, checkSight, false);
	}

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
		super(mob, checkSight);
		this.field_75307_b = targetClass;
	}

	@Override
	public boolean func_75250_a() {
		// The game also limits this search to a random one tick in ten by default.
		if (field_75299_d.func_70638_az() != null)
			return false;
		double range = field_75299_d.func_110148_a(Attributes.field_233819_b_) == null ? 16 : field_75299_d.func_233637_b_(Attributes.field_233819_b_);
		// Here every entity within a sphere of follow range is searched, while the game searches a
		// box of follow range across and 4 blocks up and down.
		field_188509_g = field_75299_d.field_70170_p.getEntities().stream()
				.filter(e -> e != field_75299_d && field_75307_b.isInstance(e) && e.func_70089_S() && field_75299_d.func_70068_e(e) <= range * range)
				.map(e -> (LivingEntity) e).min(Comparator.comparingDouble(field_75299_d::func_70068_e)).orElse(null);
		return field_188509_g != null;
	}

	@Override
	public void func_75249_e() {
		field_75299_d.func_70624_b(field_188509_g);
	}
}
