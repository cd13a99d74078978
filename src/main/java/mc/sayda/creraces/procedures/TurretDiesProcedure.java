/*
 * Broadcasts a system chat message to every player when a turret dies, naming the turret by its
 * display name and crediting the team that destroyed it. It runs only on the server side, and only
 * when a running server is available.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.TurretBlue1Entity;
import mc.sayda.creraces.entity.TurretBlue2Entity;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class TurretDiesProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure TurretDies!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure TurretDies!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// On the client side nothing is sent; the broadcast goes through the server's player list.
		if (!world.func_201670_d()) {
			MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
			if (mcserv != null) {
				if ((entity instanceof TurretBlue1Entity.CustomEntity) || (entity instanceof TurretBlue2Entity.CustomEntity)) {
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent(("The " + (entity.func_145748_c_().getString()) + " has been destroyed by the \u00A74Red \u00A7fteam!")),
							ChatType.SYSTEM, Util.field_240973_b_);
				} else {
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent(("The " + (entity.func_145748_c_().getString()) + " has been destroyed by the \u00A79Blue \u00A7fteam!")),
							ChatType.SYSTEM, Util.field_240973_b_);
				}
			}
		}
	}
}
