/*
 * Opens the RaceBanMenu screen for the calling player after flipping the world-wide BanRaceAny
 * flag. It reads world, x, y, z and entity from the dependency map and stops before any change if
 * one is null. It then toggles and syncs the map variable and passes an anonymous
 * INamedContainerProvider to NetworkHooks.openGui.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.gui.RaceBanMenuGui;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class OpenRaceBanMenuProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns; a key that is present but mapped to null
		// returns without logging. Either way nothing is toggled or opened.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure OpenRaceBanMenu!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure OpenRaceBanMenu!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure OpenRaceBanMenu!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure OpenRaceBanMenu!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure OpenRaceBanMenu!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates must be boxed as Integer or Double. An Integer is widened to double, and
		// anything else is cast to Double, so any other boxed type fails that cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// Turns the race bans on or off (BanRaceAny) and opens the race ban screen from the server config screen
		if (!world.func_201670_d()) {
			CreracesModVariables.MapVariables.get(world).BanRaceAny = !CreracesModVariables.MapVariables.get(world).BanRaceAny;
			// The sync comes after the write, so the value sent out is the flipped one.
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		// An entity that is not a ServerPlayerEntity gets no screen, even though the flag has
		// already been flipped above.
		if (entity instanceof ServerPlayerEntity) {
			// The double constructor of BlockPos rounds down, so x = -3.5 gives block -4.
			BlockPos _bpos = new BlockPos(x, y, z);
			// NetworkHooks.openGui sends _bpos along with the open request so the client side can
			// build a matching container.
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("RaceBanMenu");
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					return new RaceBanMenuGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
				}
			}, _bpos);
		}
	}
}
