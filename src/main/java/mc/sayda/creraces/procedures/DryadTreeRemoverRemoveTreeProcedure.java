/*
 * Handles a use of the dryad tree remover on a block. On a dryad log core it removes the trunk
 * column, on a dryad sapling it removes the sapling, and on any other block it only sends the
 * player a usage hint. Both removal paths then zero the entity's stored dx, dy and dz, give back
 * one sapling, apply a 30000-tick blessing effect and take away one remover item.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.DryadLogBlock;
import mc.sayda.creraces.block.DryadLogCoreBlock;
import mc.sayda.creraces.block.DryadSaplingBlock;
import mc.sayda.creraces.item.DryadTreeRemoverItem;
import mc.sayda.creraces.potion.TheTreesBlessingPotionEffect;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;

public class DryadTreeRemoverRemoveTreeProcedure {
	/**
	 * Needs world, x, y, z and entity. A missing key logs a warning and a null value returns
	 * silently; nothing changes in either case.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DryadTreeRemoverRemoveTree!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DryadTreeRemoverRemoveTree!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DryadTreeRemoverRemoveTree!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DryadTreeRemoverRemoveTree!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DryadTreeRemoverRemoveTree!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The sapling test runs only when this core test fails, so a position can match at most
		// one removal path.
		if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == DryadLogCoreBlock.block) {
			// The block four above the core is removed only if it is a dryad log, so any other
			// block there is left in place. The six-block column from y-2 to y+3 is removed
			// without any check.
			if (world.func_180495_p(new BlockPos(x, y + 4, z)).func_177230_c() == DryadLogBlock.block) {
				world.func_175655_b(new BlockPos(x, y + 4, z), false);
			}
			world.func_175655_b(new BlockPos(x, y + 0, z), false);
			world.func_175655_b(new BlockPos(x, y - 1, z), false);
			world.func_175655_b(new BlockPos(x, y + 1, z), false);
			world.func_175655_b(new BlockPos(x, y + 2, z), false);
			world.func_175655_b(new BlockPos(x, y + 3, z), false);
			// Clearing y-2 and then placing Blocks.field_196660_k there resets the ground two
			// blocks below the core. The grow procedure sets the core one block above the sapling,
			// so this is the same spot the sapling path resets at y-1.
			world.func_175655_b(new BlockPos(x, y - 2, z), false);
			world.func_180501_a(new BlockPos(x, y - 2, z), Blocks.field_196660_k.func_176223_P(), 3);
			{
				// Each of dx, dy and dz is zeroed in its own ifPresent block with its own sync, so
				// three syncs are sent. Declaring _setval in each block gives the lambda an
				// effectively final value to capture. An entity without the capability skips all
				// three.
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dz = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				// Forge's giveItemToPlayer inserts the stack and drops any part that does not fit
				// into the world, so a full inventory does not lose the sapling.
				ItemStack _setstack = new ItemStack(DryadSaplingBlock.block);
				_setstack.func_190920_e((int) (1));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// 30000 ticks at 20 per second is 1500 seconds, which is the 25 minutes named in the
			// message below. The two false arguments are the ambient and show-particles flags.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(TheTreesBlessingPotionEffect.potion, (int) 30000, (int) (0), (false), (false)));
			// The message is sent only when func_201670_d on the entity's world returns false;
			// every chat message in this procedure uses the same guard.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent(("You have a 25 minute grace period to plant your tree before you get debuffed without it")),
								(false));
			if (entity instanceof PlayerEntity) {
				// The predicate compares items only, so any remover stack matches, and the count
				// of 1 removes a single item.
				ItemStack _stktoremove = new ItemStack(DryadTreeRemoverItem.block);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) (1),
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == DryadSaplingBlock.block) {
			// The sapling path mirrors the core path but removes only the sapling and the block
			// beneath it, then sets that lower block to Blocks.field_196660_k.
			world.func_175655_b(new BlockPos(x, y + 0, z), false);
			world.func_175655_b(new BlockPos(x, y - 1, z), false);
			world.func_180501_a(new BlockPos(x, y - 1, z), Blocks.field_196660_k.func_176223_P(), 3);
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dz = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(DryadSaplingBlock.block);
				_setstack.func_190920_e((int) (1));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(TheTreesBlessingPotionEffect.potion, (int) 30000, (int) (0), (false), (false)));
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent(("You have a 25 minute grace period to plant your tree before you get debuffed without it")),
								(false));
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(DryadTreeRemoverItem.block);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) (1),
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
		} else {
			// Any other block gets only the usage hint; the world, the inventory and the
			// capability are left unchanged.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent(
								("Shift + right-click on a Dryad Log Core block or a Dryad Sapling to remove/move the tree!")),
						(false));
		}
	}
}
