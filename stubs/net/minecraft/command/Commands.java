// Stand-in for Minecraft (not the real game): the server's command manager. A line nobody registered (the game's own
// commands, other mods') is printed as run, not rebuilt.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.Main;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public CommandDispatcher<CommandSource> func_197054_a() {
		return dispatcher;
	}

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** Readable name of {@link #func_197059_a}, as DryadExpansionPanelExpandProcedure calls it. */
	public int handleCommand(CommandSource source, String command) {
		return func_197059_a(source, command);
	}

	public int func_197059_a(CommandSource source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		if (!dispatcher.hasCommand(line.split(" ", 2)[0])) {
			Main.show("server runs", "/" + line + " (as " + source.getName() + ")");
			return 1;
		}
		try {
			return dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			Main.show("command refused", e.getMessage());
			return 0;
		}
	}
}
