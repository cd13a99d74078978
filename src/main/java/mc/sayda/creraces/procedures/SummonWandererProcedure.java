/*
 * Spawns a Wanderer beside the calling entity and, in a ServerWorld, charges the caller 2 damage.
 * The Wanderer gets an owner only when the caller is a player and the mob is tameable. Both
 * dependencies are read from the map, and a problem with either ends the call before anything
 * spawns.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.WandererEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SummonWandererProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only an absent key logs a warning; a key mapped to null returns quietly.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure SummonWanderer!");
			return;
		}
		// The world is checked first, so with both keys absent only the world warning appears.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure SummonWanderer!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// the summon screen's "Select": a Wanderer fights for the player beside them, for 2 hp
		if (world instanceof ServerWorld) {
			// Casting to World is sound here because a ServerWorld is a World.
			Entity entityToSpawn = new WandererEntity.CustomEntity(WandererEntity.entity, (World) world);
			// The first position value is the caller's plus 1 and the rest are unchanged. Yaw
			// comes from nextFloat()*360, which gives [0, 360), and pitch is 0.
			entityToSpawn.func_70012_b((entity.func_226277_ct_() + 1), (entity.func_226278_cu_()), (entity.func_226281_cx_()), world.func_201674_k().nextFloat() * 360F, 0);
			// A caller that is not a player leaves the Wanderer ownerless.
			if (entityToSpawn instanceof TameableEntity && entity instanceof PlayerEntity)
				((TameableEntity) entityToSpawn).func_193101_c((PlayerEntity) entity);
			world.func_217376_c(entityToSpawn);
			// The damage is applied only after the spawn call and only in a ServerWorld.
			entity.func_70097_a(DamageSource.field_76376_m, (float) 2);
		}
		// This runs outside the ServerWorld branch, so any player caller gets it on either side.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
