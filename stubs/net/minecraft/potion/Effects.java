// Stand-in for Minecraft (not the real game): the game's own effects the mod names.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76424_c = vanilla("speed", EffectType.BENEFICIAL);
	public static final Effect field_76421_d = vanilla("slowness", EffectType.HARMFUL);
	public static final Effect field_76419_f = vanilla("mining_fatigue", EffectType.HARMFUL);
	public static final Effect field_76431_k = vanilla("nausea", EffectType.HARMFUL);
	public static final Effect field_76428_l = vanilla("regeneration", EffectType.BENEFICIAL);
	public static final Effect field_76426_n = vanilla("fire_resistance", EffectType.BENEFICIAL);
	public static final Effect field_76427_o = vanilla("water_breathing", EffectType.BENEFICIAL);
	public static final Effect field_76441_p = vanilla("invisibility", EffectType.BENEFICIAL);
	public static final Effect field_76440_q = vanilla("blindness", EffectType.HARMFUL);
	public static final Effect field_76439_r = vanilla("night_vision", EffectType.BENEFICIAL);
	public static final Effect field_76438_s = vanilla("hunger", EffectType.HARMFUL);
	public static final Effect field_76437_t = vanilla("weakness", EffectType.HARMFUL);
	public static final Effect field_76436_u = vanilla("poison", EffectType.HARMFUL);
	public static final Effect field_82731_v = vanilla("wither", EffectType.HARMFUL);
	public static final Effect field_188423_x = vanilla("glowing", EffectType.NEUTRAL);
	public static final Effect field_188424_y = vanilla("levitation", EffectType.HARMFUL);
	public static final Effect field_206827_D = vanilla("dolphins_grace", EffectType.BENEFICIAL);
	public static final Effect field_220310_F = vanilla("hero_of_the_village", EffectType.BENEFICIAL);

	private static Effect vanilla(String name, EffectType type) {
		// Each effect here has colour 0 and is a plain Effect with no attribute modifiers, while
		// in the game each has its own colour and speed or weakness change attributes.
		Effect effect = new Effect(type, 0);
		effect.setRegistryName("minecraft:" + name);
		return effect;
	}
}
