/*
 * Registers a beneficial status effect named wild_hunt and hands its start and end to procedure
 * classes. Forge calls registerEffect on the mod event bus, after which the potion field holds the
 * registered instance. When the effect is applied to an entity, the start procedure receives the
 * entity's world, its position and the entity itself. When the effect is removed, the end
 * procedure receives the same inputs, taken at removal time. The effect is listed in the inventory
 * screen but kept off the HUD.
 */
package mc.sayda.creraces.potion;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.procedures.WildHuntEffectEndProcedure;
import mc.sayda.creraces.procedures.WildHuntEffectStartProcedure;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WildHuntEffectPotionEffect {
	/**
	 * Reads null until the effect registry has been filled, so code that applies the effect must
	 * run after registration.
	 */
	@ObjectHolder("creraces:wild_hunt")
	public static final Effect potion = null;
	@SubscribeEvent
	public static void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(new EffectCustom());
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			// The second argument is the effect's colour as a packed integer.
			super(EffectType.BENEFICIAL, -10092544);
			setRegistryName("wild_hunt");
		}

		@Override
		public String func_76393_a() {
			// Translation key used to look up the effect's display name.
			return "effect.wild_hunt";
		}

		@Override
		public boolean func_188408_i() {
			return true;
		}

		@Override
		public boolean func_76403_b() {
			// Returning false makes this a lasting effect that does not act once at application.
			return false;
		}

		@Override
		public boolean shouldRenderInvText(EffectInstance effect) {
			return true;
		}

		@Override
		public boolean shouldRender(EffectInstance effect) {
			return true;
		}

		@Override
		public boolean shouldRenderHUD(EffectInstance effect) {
			// Kept off the on-screen HUD while still shown in the inventory screen.
			return false;
		}

		/**
		 * Called when the effect is added to an entity; the entity's position is read at that
		 * moment and passed to the start procedure.
		 */
		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("entity", entity);
				WildHuntEffectStartProcedure.executeProcedure(dependencies);
			}
		}

		/**
		 * On removal the default attribute cleanup runs first, and then the end procedure runs
		 * with the entity's position at that time.
		 */
		@Override
		public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
			super.func_111187_a(entity, attributeMapIn, amplifier);
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("entity", entity);
				WildHuntEffectEndProcedure.executeProcedure(dependencies);
			}
		}

		/**
		 * Reports the effect as ready on every tick, whatever the remaining duration and
		 * amplifier.
		 */
		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}
	}
}
