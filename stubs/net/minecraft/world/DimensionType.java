// Stand-in for Minecraft (not the real game): a dimension's kind; here only its moon phases.
package net.minecraft.world;

public class DimensionType {
	/** getMoonPhase: 0 (full moon) to 7, one phase a day. */
	public int func_236035_c_(long dayTime) {
		return (int) (dayTime / 24000L % 8L + 8L) % 8;
	}
}
