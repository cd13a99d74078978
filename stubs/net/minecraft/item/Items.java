// Stand-in for Minecraft (not the real game): the game's own items that the mod names.
package net.minecraft.item;

public class Items {
	public static final Item field_190931_a = vanilla("air");
	public static final Item field_196128_bn = vanilla("lapis_lazuli");
	public static final Item field_151068_bn = vanilla("potion");
	public static final Item field_185155_bH = vanilla("splash_potion");
	public static final Item field_185156_bI = vanilla("lingering_potion");
	public static final Item field_151061_bv = vanilla("ender_eye");
	public static final Item field_151059_bz = vanilla("fire_charge");
	public static final Item field_234760_kn_ = vanilla("netherite_scrap");
	public static final Item field_151069_bo = vanilla("glass_bottle");
	public static final Item field_151133_ar = vanilla("bucket");
	public static final Item field_151131_as = vanilla("water_bucket");
	/**
	 * Unlike the game's golden apple, this one has common rarity and no potion effects.
	 */
	public static final Item field_151153_ao = new Item(new Item.Properties().func_221540_a(
			new Food.Builder().func_221456_a(4).func_221454_a(1.2f).func_221455_b().func_221453_d())).setRegistryName("minecraft:golden_apple");
	public static final Item field_151014_N = vanilla("wheat_seeds");
	public static final Item field_151040_l = vanilla("iron_sword");
	public static final Item field_151031_f = vanilla("bow");
	/**
	 * Every item made here stacks to 64 with no durability, unlike the game's potions, buckets,
	 * bows and swords.
	 */
	static Item vanilla(String name) {
		return new Item(new Item.Properties()).setRegistryName("minecraft:" + name);
	}
}
