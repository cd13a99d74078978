/*
 * Sets the player's InGUI value to 5.4, syncs it, and then opens the SummerFairyInfoGUI container
 * at the given block position. It checks x, y, z and entity in the dependency map first and stops
 * on any missing or null value. The capability write runs before NetworkHooks.openGui, so InGUI is
 * set when the screen is opened.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.gui.SummerFairyInfoGUIGui;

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
import net.minecraftforge.fml.network.NetworkHooks;

public class OpenSummerFairyInfoGUIProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and a null value returns silently; either way the player's
		// InGUI is untouched.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure OpenSummerFairyInfoGUI!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure OpenSummerFairyInfoGUI!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure OpenSummerFairyInfoGUI!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure OpenSummerFairyInfoGUI!");
			return;
		}
		// Integer coordinates are widened to double; anything else must be a Double or the cast
		// fails.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// the race this info screen shows, read by the race stats screen ("i")
		{
			double _setval = 5.4;
			// The lambda runs only when the entity has the capability, so an entity without it is
			// skipped with no write and no sync.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.InGUI = _setval;
				// The sync runs right after the write, inside the same lambda, so the new value is
				// what gets sent.
				capability.syncPlayerVariables(entity);
			});
		}
		{
			Entity _ent = entity;
			// An entity that is not a ServerPlayerEntity keeps the new InGUI value but gets no
			// screen.
			if (_ent instanceof ServerPlayerEntity) {
				// The double constructor of BlockPos rounds down, so x = -3.5 gives -4 and x = 3.5
				// gives 3.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("SummerFairyInfoGUI");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The container is given a fresh PacketBuffer over an Unpooled buffer,
						// passed through func_179255_a with _bpos.
						return new SummerFairyInfoGUIGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
