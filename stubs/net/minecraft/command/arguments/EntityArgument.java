// Stand-in for Minecraft (not the real game): a command argument naming entities; it parses a selector, and the command
// resolves it against its source when it reads the argument.
package net.minecraft.command.arguments;

import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	public static EntityArgument func_197093_b() {
		return new EntityArgument();
	}

	/** One entity: the selector must find exactly one. */
	public static Entity func_197088_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		List<Entity> found = context.getArgument(name, EntitySelector.class).select(context.getSource());
		if (found.size() > 1)
			throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
		return found.get(0);
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		// Unlike Minecraft, which checks selector syntax while parsing, this stub keeps the text
		// unchecked.
		String text = reader.readUnquotedString();
		if (text.isEmpty())
			throw new CommandSyntaxException("Expected an entity");
		return new EntitySelector(text);
	}
}
