/*
 * Registers the /creraces command whenever Forge fires RegisterCommandsEvent, and only sources
 * that pass func_197034_c(4) can use it. It reads a one-word command, an entity target and a
 * numeric raceID. It then packs the sender's world, position, entity and the parsed context into a
 * map for CreracesCommandExecutedProcedure, which does the work.
 */
package mc.sayda.creraces.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.procedures.CreracesCommandExecutedProcedure;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CreracesCommandCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// Only the raceID node has executes, so the command runs only when all three arguments are
		// present; for example "creraces set @p" without a number fails to parse.
		event.getDispatcher().register(LiteralArgumentBuilder.<CommandSource>literal("creraces").requires(s -> s.func_197034_c(4))
				.then(Commands.func_197056_a("command", StringArgumentType.word()).then(Commands.func_197056_a("target", EntityArgument.func_197093_b())
						.then(Commands.func_197056_a("raceID", DoubleArgumentType.doubleArg()).executes(arguments -> {
							ServerWorld world = arguments.getSource().func_197023_e();
							double x = arguments.getSource().func_197036_d().func_82615_a();
							double y = arguments.getSource().func_197036_d().func_82617_b();
							double z = arguments.getSource().func_197036_d().func_82616_c();
							Entity entity = arguments.getSource().func_197022_f();
							// Sources with no entity, such as the server console, get the world's
							// fake player instead, so the procedure never receives a null entity.
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.func_174811_aO();
							{
								Map<String, Object> $_dependencies = new HashMap<>();
								$_dependencies.put("world", world);
								$_dependencies.put("x", x);
								$_dependencies.put("y", y);
								$_dependencies.put("z", z);
								// The whole context goes in so the command, target and raceID
								// values stay reachable by argument name.
								$_dependencies.put("arguments", arguments);
								$_dependencies.put("entity", entity);
								CreracesCommandExecutedProcedure.executeProcedure($_dependencies);
							}
							// Brigadier takes this as the command's result, which is 0 whatever
							// the procedure did.
							return 0;
						})))));
	}
}
