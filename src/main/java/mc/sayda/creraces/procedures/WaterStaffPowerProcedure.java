/*
 * Handles use of the water staff. It first asks ElfAllowProcedure whether the entity may use it
 * and stops if not; then, on the server, it charges Mana and grants effects. Mana is read once and
 * the cost is chosen from it. The new value is written back through the capability and synced
 * before the effects are applied.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class WaterStaffPowerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure WaterStaffPower!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure WaterStaffPower!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure WaterStaffPower!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure WaterStaffPower!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure WaterStaffPower!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		{
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			// ElfAllowProcedure receives only the entity and returns false to block the use. It
			// runs before the client-side check, so it is called on both sides.
			if (!ElfAllowProcedure.executeProcedure($_dependencies))
				return;
		}
		// The water staff gives Dolphins Grace for 2 s and Regeneration I for 4 s (160 Mana); empowered, when the Elf has
		// the 260 Mana it costs, Dolphins Grace for 4 s, Regeneration II for 6 s, and it puts out fire.
		if (world.func_201670_d())
			return;
		// A missing capability reads as a fresh PlayerVariables and the later write is skipped, so
		// in that case no Mana is charged.
		double mana = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana;
		// Below 160 the message is shown with the true flag, which puts it in the action-bar style
		// display, and nothing else happens.
		if (mana < 160) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not enough Mana!"), (true));
			return;
		}
		// Example: 500 Mana is at least 260, so the empowered cost applies and 240 remains. 200
		// Mana pays 160 and leaves 40.
		boolean empowered = mana >= 260;
		{
			double _setval = (double) (mana - (empowered ? 260 : 160));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Effects go only to living entities, and only after the Mana has been charged.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_206827_D, (int) (empowered ? 80 : 40), (int) 0));
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, (int) (empowered ? 120 : 80), (int) (empowered ? 1 : 0)));
		}
		if (empowered)
			entity.func_70066_B();
	}
}
