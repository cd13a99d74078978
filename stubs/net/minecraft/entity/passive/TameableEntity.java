// Stand-in for Minecraft (not the real game): an animal a player can tame; it then has an owner and can sit.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class TameableEntity extends AnimalEntity {
	private boolean tamed;
	private UUID ownerId;

	protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
		super(type, world);
	}

	public boolean func_70909_n() {
		return tamed;
	}

	public void func_70903_f(boolean tamed) {
		this.tamed = tamed;
	}

	public void func_184754_b(UUID id) {
		ownerId = id;
	}

	/** setTamedBy: tamed, owned by the player. */
	public void func_193101_c(PlayerEntity player) {
		// Unlike Minecraft, no tame-animal advancement is triggered.
		func_70903_f(true);
		func_184754_b(player.func_110124_au());
	}

	public LivingEntity func_70902_q() {
		if (ownerId == null || field_70170_p == null)
			return null;
		for (net.minecraft.entity.Entity e : field_70170_p.getEntities())
			if (e instanceof PlayerEntity && ownerId.equals(e.func_110124_au()) && e.func_70089_S())
				return (LivingEntity) e;
		return null;
	}

	/** isOwner. */
	public boolean func_152114_e(LivingEntity entity) {
		return entity != null && ownerId != null && ownerId.equals(entity.func_110124_au());
	}
}
