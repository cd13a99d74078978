/*
 * Registers /racegui, which has no arguments and no requires check, so any source may run it. It
 * finds the sender's entity, falling back to the world's fake player, and passes only that entity
 * to RaceGUIOverlayCommandProcedure.
 */
package mc.sayda.creraces.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.procedures.RaceGUIOverlayCommandProcedure;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceGUICommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(LiteralArgumentBuilder.<CommandSource>literal("racegui").executes(arguments -> {
			ServerWorld world = arguments.getSource().func_197023_e();
			double x = arguments.getSource().func_197036_d().func_82615_a();
			double y = arguments.getSource().func_197036_d().func_82617_b();
			double z = arguments.getSource().func_197036_d().func_82616_c();
			Entity entity = arguments.getSource().func_197022_f();
			// Without this fallback a console run would hand the procedure a null entity; here it
			// acts on the fake player instead.
			if (entity == null)
				entity = FakePlayerFactory.getMinecraft(world);
			entity.func_174811_aO();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				// The entity is the only dependency, so the procedure gets nothing else from the
				// sender.
				$_dependencies.put("entity", entity);
				RaceGUIOverlayCommandProcedure.executeProcedure($_dependencies);
			}
			return 0;
		}));
	}
}
