// Stand-in for Minecraft (not the real game): an attribute kept between a minimum and a maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	private final double min, max;

	public RangedAttribute(String name, double defaultValue, double min, double max) {
		super(name, defaultValue);
		this.min = min;
		this.max = max;
	}

	public double clamp(double value) {
		// NaN stays NaN here; the game gives min.
		return Math.max(min, Math.min(max, value));
	}
}
