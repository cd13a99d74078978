// Stand-in for Minecraft (not the real game): what a loot table is rolled with.
package net.minecraft.loot;

public class LootContext {
	public static class Builder {
	}
}
