/*
 * Ends a rift game when a nexus entity dies. A blue nexus death announces a Red win and sets
 * RiftReward to 2, while a red nexus death announces a Blue win and sets it to 1. Then, for any
 * entity passed in, the method clears RiftGame and zeroes RiftGameDuration, MinionTimer and
 * MinionTimer1 in the world's map variables, syncing after each write.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.entity.NexusBlueEntity;
import mc.sayda.creraces.entity.NexusRedEntity;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class NexusDiesProcedure {
	/**
	 * Needs the world and entity keys: a null value makes it return quietly, and a key missing
	 * from the map also logs a warning.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure NexusDies!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure NexusDies!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof NexusBlueEntity.CustomEntity) {
			// Only the chat message depends on func_201670_d() being false and on a running
			// server; the RiftReward write below happens in either case.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							("The " + (entity.func_145748_c_().getString()) + " has been taken down making the \u00A74Red \u00A7fteam win!")),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			{
				double _setval = 2;
				// Each write fetches MapVariables for the world again and syncs straight after, so
				// every field change is sent on its own.
				CreracesModVariables.MapVariables.get(world).RiftReward = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
		} else if (entity instanceof NexusRedEntity.CustomEntity) {
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							("The " + (entity.func_145748_c_().getString()) + " has been taken down making the \u00A79Blue \u00A7fteam win!")),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			{
				double _setval = 1;
				CreracesModVariables.MapVariables.get(world).RiftReward = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
		}
		{
			// This reset sits outside the nexus type checks, so it runs even when the entity is
			// neither nexus, and RiftReward is then left unchanged.
			boolean _setval = false;
			CreracesModVariables.MapVariables.get(world).RiftGame = _setval;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		{
			double _setval = 0;
			CreracesModVariables.MapVariables.get(world).RiftGameDuration = _setval;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		{
			double _setval = 0;
			CreracesModVariables.MapVariables.get(world).MinionTimer = _setval;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
		{
			double _setval = 0;
			CreracesModVariables.MapVariables.get(world).MinionTimer1 = _setval;
			CreracesModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
