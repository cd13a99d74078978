/*
 * Runs the air staff's launch for an entity passed in a dependency map. It checks the map, asks
 * ElfAllowProcedure whether to go on, then charges Mana from the player-variables capability and
 * sets the entity's upward motion. Each failing check returns before any Mana is spent or any
 * motion is changed.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.EmpoweredAirStaffItem;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class AirStaffPowerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each dependency check returns early when the value is null, but it logs only when the
		// key is missing entirely. A key that is present with a null value returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure AirStaffPower!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure AirStaffPower!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure AirStaffPower!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure AirStaffPower!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure AirStaffPower!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive as Integer or Double; any other boxed type fails the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		{
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			// The launch goes ahead only when ElfAllowProcedure returns true for this entity.
			if (!ElfAllowProcedure.executeProcedure($_dependencies))
				return;
		}
		// Right-clicking a block with the air staff throws the Elf a few blocks up (higher with the empowered staff),
		// unless the block above the Elf's head is in the way; it costs 20 Mana (40 empowered).
		boolean empowered = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == EmpoweredAirStaffItem.block;
		double cost = empowered ? 40 : 20;
		// This return comes before the Mana check, so when func_201670_d is true nothing is
		// charged.
		if (world.func_201670_d())
			return;
		// If the capability is absent, a fresh PlayerVariables supplies the Mana value. Example:
		// with 30 Mana the plain staff passes (30 ≥ 20) but the empowered one fails (30 < 40).
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana < cost) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not enough Mana!"), (true));
			return;
		}
		// BlockPos floors the doubles, so this tests the block two above the feet. Any block other
		// than Blocks.field_150350_a stops the launch, and no Mana is spent because spending comes
		// after this check.
		if (world.func_180495_p(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() + 2, entity.func_226281_cx_())).func_177230_c() != Blocks.field_150350_a) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Something is in the way!"), (true));
			return;
		}
		{
			// The new value is computed once before ifPresent, so 30 Mana with the plain staff
			// becomes 10, and it is synced only if the capability exists.
			double _setval = (double) ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana - cost);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Keeps the first and third components of the current motion and replaces the vertical one
		// with 1.2 or 0.9.
		entity.func_213293_j((entity.func_213322_ci().func_82615_a()), (empowered ? 1.2 : 0.9), (entity.func_213322_ci().func_82616_c()));
	}
}
