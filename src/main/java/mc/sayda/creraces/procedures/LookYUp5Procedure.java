/*
 * Same test as the slot 4 variant, but it succeeds only when QuickSkill1 equals 5. It compares
 * stored LookY with the Y of the block position hit by a five-block sight ray, and nothing is
 * written.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceContext;

public class LookYUp5Procedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// An absent key is logged and a key mapped to null is not, and both cases yield false.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure LookYUp5!");
			return false;
		}
		// Because of the short-circuit, the QuickSkill1 check runs only after the ray and only if
		// LookY is below the hit Y. Each capability read falls back to a new PlayerVariables.
		Entity entity = (Entity) dependencies.get("entity");
		// True when the stored LookY is below the block looked at (up to 5 blocks away) and quick skill 1 is slot 5
		return ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).LookY < entity.field_70170_p.func_217299_a(
						new RayTraceContext(entity.func_174824_e(1.0F), entity.func_174824_e(1.0F).func_72441_c(
								entity.func_70676_i(1.0F).field_72450_a * 5,
								entity.func_70676_i(1.0F).field_72448_b * 5,
								entity.func_70676_i(1.0F).field_72449_c * 5), RayTraceContext.BlockMode.OUTLINE,
								RayTraceContext.FluidMode.NONE, entity))
						.func_216350_a().func_177956_o()
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).QuickSkill1 == 5);
	}
}
