// Stand-in for Minecraft (not the real game): the game's own effects the mod names, with their numbers in the game.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76424_c = vanilla(1, "speed", EffectType.BENEFICIAL);
	public static final Effect field_76421_d = vanilla(2, "slowness", EffectType.HARMFUL);
	public static final Effect field_76419_f = vanilla(4, "mining_fatigue", EffectType.HARMFUL);
	public static final Effect field_76431_k = vanilla(9, "nausea", EffectType.HARMFUL);
	public static final Effect field_76428_l = vanilla(10, "regeneration", EffectType.BENEFICIAL);
	public static final Effect field_76426_n = vanilla(12, "fire_resistance", EffectType.BENEFICIAL);
	public static final Effect field_76427_o = vanilla(13, "water_breathing", EffectType.BENEFICIAL);
	public static final Effect field_76441_p = vanilla(14, "invisibility", EffectType.BENEFICIAL);
	public static final Effect field_76440_q = vanilla(15, "blindness", EffectType.HARMFUL);
	public static final Effect field_76439_r = vanilla(16, "night_vision", EffectType.BENEFICIAL);
	public static final Effect field_76438_s = vanilla(17, "hunger", EffectType.HARMFUL);
	public static final Effect field_76437_t = vanilla(18, "weakness", EffectType.HARMFUL);
	public static final Effect field_76436_u = vanilla(19, "poison", EffectType.HARMFUL);
	public static final Effect field_82731_v = vanilla(20, "wither", EffectType.HARMFUL);
	public static final Effect field_188423_x = vanilla(24, "glowing", EffectType.NEUTRAL);
	public static final Effect field_188424_y = vanilla(25, "levitation", EffectType.HARMFUL);
	public static final Effect field_206827_D = vanilla(30, "dolphins_grace", EffectType.BENEFICIAL);
	public static final Effect field_220310_F = vanilla(32, "hero_of_the_village", EffectType.BENEFICIAL);

	/** A game's effect with its number in the game's effect registry. */
	private static Effect vanilla(int id, String name, EffectType type) {
		Effect effect = new Effect(type, 0);
		effect.id = id;
		effect.setRegistryName("minecraft:" + name);
		return effect;
	}
}
