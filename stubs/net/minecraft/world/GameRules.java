// Stand-in for Minecraft (not the real game): a world's game rules (only those the mod reads).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	/** randomTickSpeed (3 by default, as in the game) */
	public static final RuleKey<IntegerValue> field_223610_m = new RuleKey<>("randomTickSpeed", 3);
	private final Map<RuleKey<?>, IntegerValue> values = new HashMap<>();

	/** getInt */
	public int func_223592_c(RuleKey<IntegerValue> key) {
		return get(key).value;
	}

	/** The rule's value holder, to change it as the game's /gamerule does. */
	public IntegerValue get(RuleKey<IntegerValue> key) {
		return values.computeIfAbsent(key, k -> new IntegerValue(key.defaultValue));
	}

	public static class RuleKey<T> {
		final String name;
		final int defaultValue;

		RuleKey(String name, int defaultValue) {
			this.name = name;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static class IntegerValue {
		int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public void set(int value) {
			this.value = value;
		}
	}
}
