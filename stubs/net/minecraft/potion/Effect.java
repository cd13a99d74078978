// Stand-in for Minecraft (not the real game): a potion effect.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.util.DamageSource;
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

	/** isReady: whether the effect acts this tick (then {@link #func_76394_a} runs); the game's regeneration, poison and
	 * wither act every 50, 25 and 40 ticks, halved for each amplifier level. */
	public boolean func_76397_a(int duration, int amplifier) {
		// Hunger and every effect but these three never act here, while the game's hunger adds
		// exhaustion every tick.
		int every = this == Effects.field_76428_l ? 50 : this == Effects.field_76436_u ? 25 : this == Effects.field_82731_v ? 40 : 0;
		if (every == 0)
			return false;
		return (every >> amplifier) <= 0 || duration % (every >> amplifier) == 0;
	}

	/** performEffect: the effect's action on its entity, each tick it is ready. */
	public void func_76394_a(LivingEntity entity, int amplifier) {
		if (this == Effects.field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP())
			entity.func_70691_i(1);
		else if (this == Effects.field_76436_u && entity.func_110143_aJ() > 1)
			entity.func_70097_a(DamageSource.field_76376_m, 1);
		else if (this == Effects.field_82731_v)
			entity.func_70097_a(DamageSource.field_82727_n, 1);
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
