package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class MareAttachHitProcedure {
	/**
	 * Attaches the shooter (sourceentity) to the entity it hit.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MareAttachHit!");
			return;
		}
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure MareAttachHit!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Umbral Invasion: when the Mare's shot hits a living entity, the Mare invades its body: it moves into the entity
		// and rides inside it.
		if (!(entity instanceof LivingEntity) || entity == sourceentity || sourceentity.field_70170_p.func_201670_d())
			return;
		// The guard above stops on a target that is not living, a hit on the shooter itself, or a
		// client-side world. The shooter is moved onto the target before it starts riding.
		sourceentity.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		sourceentity.func_184220_m(entity);
	}
}
