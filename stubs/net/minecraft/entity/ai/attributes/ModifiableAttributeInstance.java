// Stand-in for Minecraft (not the real game): one entity's value of one attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
	private final Attribute attribute;
	private double base;

	public ModifiableAttributeInstance(Attribute attribute, double base) {
		this.attribute = attribute;
		this.base = base;
	}

	/** setBaseValue */
	public void func_111128_a(double value) {
		base = value;
	}

	/** getValue: the base value, kept within the attribute's range. */
	public double func_111126_e() {
		// Modifiers are not applied here, unlike the game.
		return attribute instanceof RangedAttribute ? ((RangedAttribute) attribute).clamp(base) : base;
	}

	/** getBaseValue */
	public double func_111125_b() {
		return base;
	}
}
