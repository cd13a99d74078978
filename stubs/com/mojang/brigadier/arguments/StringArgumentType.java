// Stand-in for Mojang's brigadier (not the real library): a word, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
	private final boolean greedy;

	private StringArgumentType(boolean greedy) {
		this.greedy = greedy;
	}

	public static StringArgumentType word() {
		return new StringArgumentType(false);
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		String s = greedy ? reader.readRemaining() : reader.readUnquotedString();
		// Empty input throws here; brigadier's word type returns the empty string.
		if (s.isEmpty())
			throw new CommandSyntaxException("Expected a word");
		return s;
	}
}
