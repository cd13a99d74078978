// Stand-in for Minecraft (not the real game): named saved values; printed in the game's SNBT form.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public double func_74769_h(String key) {
		return values.get(key) instanceof Number ? ((Number) values.get(key)).doubleValue() : 0;
	}

	public void func_74768_a(String key, int value) {
		values.put(key, value);
	}

	public int func_74762_e(String key) {
		return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0;
	}

	public void func_74776_a(String key, float value) {
		values.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		values.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, value);
	}

	/**
	 * Only a stored Boolean true counts here, while the game's getBoolean reads the value as a
	 * byte, so a byte 1 is true there but false in this stub.
	 */
	public boolean func_74767_n(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public String func_74779_i(String key) {
		return values.get(key) instanceof String ? (String) values.get(key) : "";
	}

	public INBT func_218657_a(String key, INBT value) {
		values.put(key, value);
		return value;
	}

	public CompoundNBT func_74775_l(String key) {
		return values.get(key) instanceof CompoundNBT ? (CompoundNBT) values.get(key) : new CompoundNBT();
	}

	public Object get(String key) {
		return values.get(key);
	}

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public Set<String> func_150296_c() {
		return values.keySet();
	}

	public CompoundNBT func_74737_b() {
		CompoundNBT copy = new CompoundNBT();
		// ListNBT values stay shared with the copy, unlike the game's copy, which copies every
		// value.
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundNBT ? ((CompoundNBT) v).func_74737_b() : v));
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		values.forEach((k, v) -> {
			if (sb.length() > 1)
				sb.append(", ");
			sb.append(k).append(": ");
			if (v instanceof String)
				sb.append('"').append(v).append('"');
			else if (v instanceof Double)
				sb.append(v).append('d');
			else if (v instanceof Float)
				sb.append(v).append('f');
			else if (v instanceof Byte)
				sb.append(v).append('b');
			else if (v instanceof Boolean)
				sb.append((Boolean) v ? "1b" : "0b");
			else
				sb.append(v);
		});
		return sb.append('}').toString();
	}
}
