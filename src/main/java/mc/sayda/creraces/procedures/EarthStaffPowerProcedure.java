/*
 * Sets a Summoned Dirt block in the Elf's look direction on the server and pays for it with Mana.
 * ElfAllowProcedure gates the call first. Mana, race griefing and the target block are then
 * checked in turn, and Mana is taken only once every check has passed, just before the block is
 * set.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.SummonedDirtBlock;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class EarthStaffPowerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world or entity returns; only a missing key logs a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure EarthStaffPower!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure EarthStaffPower!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		{
			// ElfAllowProcedure gets only the entity here, so no staff stack is passed and nothing
			// is dropped; a false result ends the call.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			if (!ElfAllowProcedure.executeProcedure($_dependencies))
				return;
		}
		// The earth staff sets a Summoned Dirt block a few blocks in front of the Elf (3 blocks; 6 when empowered, that
		// is when the Elf has the 300 Mana it costs, else 150 Mana), where there is room and race griefing is on.
		if (world.func_201670_d())
			return;
		double mana = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana;
		// Below 150 Mana the player sees the refusal on the action bar and nothing changes.
		if (mana < 150) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not enough Mana!"), (true));
			return;
		}
		// Example: 320 Mana pays 300 for 6 blocks, and 200 Mana pays 150 for 3 blocks.
		double cost = mana >= 300 ? 300 : 150;
		double distance = mana >= 300 ? 6 : 3;
		if (!CreracesModVariables.MapVariables.get(world).RaceGriefing) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("RaceGriefing is currently set to false! Contact your server mod/admin about this issue"), (false));
			return;
		}
		// Only the horizontal look components are used, each offset is rounded, and the block goes
		// at the entity's own y. Looking with an x component of 0.7 at distance 6 adds round(4.2)
		// = 4 blocks on x.
		BlockPos pos = new BlockPos(entity.func_226277_ct_() + Math.round(entity.func_70676_i(1f).field_72450_a * distance), entity.func_226278_cu_(),
				entity.func_226281_cx_() + Math.round(entity.func_70676_i(1f).field_72449_c * distance));
		// Only air counts as room; any other block refuses the power without charging Mana.
		if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("There is a block in the way!"), (true));
			return;
		}
		{
			double _setval = (double) (mana - cost);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Flag 3 updates neighbours and sends the change to clients.
		world.func_180501_a(pos, SummonedDirtBlock.block.func_176223_P(), 3);
	}
}
