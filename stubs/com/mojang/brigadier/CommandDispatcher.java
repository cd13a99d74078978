// Stand-in for Mojang's brigadier (not the real library): the registered commands; parses a line and runs its command.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final Map<String, CommandNode<S>> roots = new LinkedHashMap<>();

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		// A repeated name replaces its tree; brigadier merges it.
		roots.put(node.name, node);
		return node;
	}

	public boolean hasCommand(String name) {
		return roots.containsKey(name);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		CommandNode<S> node = roots.get(reader.readUnquotedString());
		if (node == null)
			throw new CommandSyntaxException("Unknown command: " + input);
		Map<String, Object> arguments = new HashMap<>();
		while (true) {
			// A failing requirement throws instead of trying a sibling; brigadier skips nodes the
			// source cannot use.
			if (!node.requirement.test(source))
				throw new CommandSyntaxException("Unknown or incomplete command (no permission): " + input);
			reader.skipSpace();
			if (!reader.canRead())
				break;
			// the first child that reads the next word: a literal that matches or an argument that parses
			CommandNode<S> next = null;
			CommandSyntaxException failure = null;
			int start = reader.getCursor();
			// Insertion order decides here; brigadier tries a matching literal before any
			// argument.
			for (CommandNode<S> child : node.children.values()) {
				reader.setCursor(start);
				if (child.type == null) {
					if (child.name.equals(reader.readUnquotedString()))
						next = child;
				} else {
					try {
						arguments.put(child.name, child.type.parse(reader));
						next = child;
					} catch (CommandSyntaxException e) {
						failure = e;
					}
				}
				if (next != null)
					break;
			}
			if (next == null)
				throw failure != null ? failure : new CommandSyntaxException("Incorrect argument for command: " + input);
			node = next;
		}
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
