// Stand-in for Minecraft (not the real game): the game's entity attributes.
package net.minecraft.entity.ai.attributes;

/**
 * The game's attribute set also has luck, horse jump strength and zombie spawn reinforcements,
 * which are absent here.
 */
public class Attributes {
	public static final Attribute field_233818_a_ = new RangedAttribute("generic.max_health", 20, 1, 1024);
	public static final Attribute field_233819_b_ = new RangedAttribute("generic.follow_range", 32, 0, 2048);
	public static final Attribute field_233820_c_ = new RangedAttribute("generic.knockback_resistance", 0, 0, 1);
	public static final Attribute field_233821_d_ = new RangedAttribute("generic.movement_speed", 0.7, 0, 1024);
	public static final Attribute field_233822_e_ = new RangedAttribute("generic.flying_speed", 0.4, 0, 1024);
	public static final Attribute field_233823_f_ = new RangedAttribute("generic.attack_damage", 2, 0, 2048);
	public static final Attribute field_233824_g_ = new RangedAttribute("generic.attack_knockback", 0, 0, 5);
	public static final Attribute field_233825_h_ = new RangedAttribute("generic.attack_speed", 4, 0, 1024);
	public static final Attribute field_233826_i_ = new RangedAttribute("generic.armor", 0, 0, 30);
	public static final Attribute field_233827_j_ = new RangedAttribute("generic.armor_toughness", 0, 0, 20);
}
