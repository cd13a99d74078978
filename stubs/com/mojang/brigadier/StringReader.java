// Stand-in for Mojang's brigadier (not the real library): reads a command line word by word.
package com.mojang.brigadier;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && string.charAt(cursor) != ' ')
			cursor++;
		return string.substring(start, cursor);
	}

	public String readUnquotedStringPeek() {
		int start = cursor;
		String word = readUnquotedString();
		cursor = start;
		return word;
	}

	public String readRemaining() {
		String rest = string.substring(cursor);
		cursor = string.length();
		return rest;
	}

	public void skipSpace() {
		if (canRead() && string.charAt(cursor) == ' ')
			cursor++;
	}
}
