/*
 * Handles an interaction between a player and a Big Bertha entity by taming it to the player when
 * it has no owner, or by telling a non-owner that it is already owned. Both outcomes give the
 * player an action-bar message.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class BigBerthaTameProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure BigBerthaTame!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure BigBerthaTame!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Returns early when the entity's world reports func_201670_d as true, so taming and
		// messages happen only on the other side.
		if (entity.field_70170_p.func_201670_d())
			return;
		// right-clicking an untamed Big Bertha tames it to that player; a tamed one answers only to its owner
		if (!((entity instanceof TameableEntity) ? ((TameableEntity) entity).func_70909_n() : false)) {
			// Taming needs a TameableEntity target and a PlayerEntity source; func_70903_f(true)
			// then func_193101_c ties it to that player.
			if ((entity instanceof TameableEntity) && (sourceentity instanceof PlayerEntity)) {
				((TameableEntity) entity).func_70903_f(true);
				((TameableEntity) entity).func_193101_c((PlayerEntity) sourceentity);
			}
			if (sourceentity instanceof PlayerEntity)
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Big Bertha now follows you"), (true));
		} else if (!((entity instanceof TameableEntity)
				? ((TameableEntity) entity).func_152114_e((sourceentity instanceof LivingEntity) ? (LivingEntity) sourceentity : null)
				: false)) {
			// Reached only when the entity is already tamed and func_152114_e rejects the source.
			// A non-living source is passed as null, and an owner's click changes nothing.
			if (sourceentity instanceof PlayerEntity)
				((PlayerEntity) sourceentity).func_146105_b(new StringTextComponent("Big Bertha already has an owner"), (true));
		}
	}
}
