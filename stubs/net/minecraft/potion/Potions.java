// Stand-in for Minecraft (not the real game): the game's own potion types the mod names.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

public class Potions {
	static final List<Potion> ALL = new ArrayList<>();
	public static final Potion field_185229_a = vanilla("empty");
	public static final Potion field_185233_e = vanilla("awkward");

	private static Potion vanilla(String name) {
		Potion potion = new Potion();
		potion.setRegistryName("minecraft:" + name);
		ALL.add(potion);
		return potion;
	}
}
