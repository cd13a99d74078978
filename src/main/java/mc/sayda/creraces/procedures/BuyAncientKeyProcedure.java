/*
 * Sells one AncientKeyItem for 600 Coins from the entity's player-variables capability, and acts
 * only when world.func_201670_d() is false and the balance covers the price.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.AncientKeyItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;

public class BuyAncientKeyProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity or world stops the purchase. The warning is logged only when the key is
		// missing entirely, not when it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure BuyAncientKey!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure BuyAncientKey!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Example: Coins 600 is enough and leaves 0, while Coins 599 fails the >= 600 test and the
		// purchase is skipped.
		if (!world.func_201670_d() && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= 600) {
			{
				// The deduction is computed outside the lambda and written with
				// syncPlayerVariables inside ifPresent, so nothing is written without the
				// capability.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - 600;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// ItemHandlerHelper.giveItemToPlayer adds the key to the inventory and drops any
			// remainder at the player.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(AncientKeyItem.block);
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
