// Stand-in for Minecraft (not the real game): the game's own blocks that the mod names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = vanilla("air", Material.field_151579_a);
	public static final Block field_196642_W = vanilla("oak_leaves", Material.field_151584_j);
	public static final Block field_150347_e = vanilla("cobblestone", Material.field_151576_e);
	public static final Block field_150348_b = vanilla("stone", Material.field_151576_e);
	public static final Block field_196660_k = vanilla("coarse_dirt", Material.field_151578_c);
	public static final Block field_196581_bI = vanilla("smooth_quartz", Material.field_151576_e);
	public static final Block field_150421_aI = vanilla("jukebox", Material.field_151575_d);
	public static final Block field_196606_bd = vanilla("poppy", Material.field_151585_k);

	/**
	 * Plain Blocks with zero strength; the game's air, leaves, jukebox and poppy use their own
	 * classes.
	 */
	static Block vanilla(String name, Material material) {
		return new Block(AbstractBlock.Properties.func_200945_a(material)).setRegistryName("minecraft:" + name);
	}
}
