// Stand-in for Minecraft (not the real game): a potion effect.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	private final EffectType type;
	private final int liquidColor;

	protected Effect(EffectType type, int liquidColor) {
		this.type = type;
		this.liquidColor = liquidColor;
	}

	public String func_76393_a() {
		return getRegistryName() == null ? "effect" : "effect." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
	}

	public boolean func_188408_i() {
		return type == EffectType.BENEFICIAL;
	}

	public boolean func_76403_b() {
		return false;
	}

	/** Whether the effect acts this tick (then {@link #func_76394_a} runs). */
	public boolean func_76397_a(int duration, int amplifier) {
		return false;
	}

	/** The effect's action on its entity, each tick it is ready. */
	public void func_76394_a(LivingEntity entity, int amplifier) {
	}

	/** Runs when the effect starts on an entity. */
	public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
	}

	/** Runs when the effect ends on or is removed from an entity. */
	public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
	}

	public boolean shouldRenderInvText(EffectInstance effect) {
		return true;
	}

	public boolean shouldRender(EffectInstance effect) {
		return true;
	}

	public boolean shouldRenderHUD(EffectInstance effect) {
		return true;
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}
}
