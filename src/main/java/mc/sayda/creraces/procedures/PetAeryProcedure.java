/*
 * Handles a source entity acting on an Aery: depending on the TameableEntity checks, it tames the
 * Aery, heals it, or refuses with a message. It then spawns particles at the given position. All
 * six dependencies are required. The func_201670_d check ends the call early, and only the taming
 * and healing paths reach the particle step.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class PetAeryProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The dependencies are checked in the order world, x, y, z, entity, sourceentity. The
		// first null value stops the call, and the warning is logged only for a key that is
		// absent.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure PetAery!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure PetAery!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure PetAery!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure PetAery!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure PetAery!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure PetAery!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer coordinate is widened, so 3 becomes 3.0. A type other than Integer or Double
		// throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// When func_201670_d is true, the call returns before any taming, healing, message or
		// particles.
		if (world.func_201670_d())
			return;
		// petting: the first player to pet a wild Aery tames it; its owner's petting heals it; anyone else is refused
		if (!((entity instanceof TameableEntity) ? ((TameableEntity) entity).func_70909_n() : false)) {
			// Both calls run only when entity is a TameableEntity and sourceentity is a
			// PlayerEntity. func_70903_f(true) runs before func_193101_c receives the player.
			if ((entity instanceof TameableEntity) && (sourceentity instanceof PlayerEntity)) {
				((TameableEntity) entity).func_70903_f(true);
				((TameableEntity) entity).func_193101_c((PlayerEntity) sourceentity);
			}
		} else if ((entity instanceof TameableEntity)
				? ((TameableEntity) entity).func_152114_e((sourceentity instanceof LivingEntity) ? (LivingEntity) sourceentity : null)
				: false) {
			// A non-living sourceentity reaches func_152114_e as null. In this branch the new
			// value is the func_110143_aJ result plus 2, so 10.0 becomes 12.0.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_70606_j((float) (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_110143_aJ() : -1) + 2));
		} else {
			// Only a player source sees the message. The return skips the particles whether or not
			// a message was sent.
			if (sourceentity instanceof PlayerEntity)
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("This Aery does not know you"), (true));
			return;
		}
		// Only a ServerWorld gets the effect. It is passed x, y + 0.5 and z, then 5, three 0.3
		// values and 0.1, so it is placed half a block above the given y.
		if (world instanceof ServerWorld) {
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197633_z, x, (y + 0.5), z, (int) 5, 0.3, 0.3, 0.3, 0.1);
		}
	}
}
