// Stand-in for Minecraft (not the real game): what a block is made of.
package net.minecraft.block.material;

/**
 * All alike; the game's differ in solidity, flammability.
 */
public class Material {
	public static final Material field_151579_a = new Material();
	public static final Material field_151585_k = new Material(); // plants
	public static final Material field_151578_c = new Material(); // earth
	public static final Material field_151576_e = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151584_j = new Material(); // leaves
	public static final Material field_151592_s = new Material(); // glass
	public static final Material field_151573_f = new Material(); // iron
	public static final Material field_151586_h = new Material(); // water
}
