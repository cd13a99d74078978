/*
 * Registers a drinkable Potion that holds a single vanilla effect instance. The constructor puts a
 * handler on the mod event bus, and that handler adds the potion when the Potion registry event
 * fires.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class WaterResistancePotion extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:water_resistance")
	public static final Potion potionType = null;

	public WaterResistancePotion(CreracesModElements instance) {
		// The number goes to the mod-element base class as it stands.
		super(instance, 1378);
		// Because the handler method is not static, an object has to be registered for Forge to
		// find it.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PotionRegisterHandler());
	}

	private static class PotionRegisterHandler {
		@SubscribeEvent
		public void registerPotions(RegistryEvent.Register<Potion> event) {
			event.getRegistry().register(new PotionCustom());
		}
	}

	// Drinking it lets water do no harm for 3 minutes: Water Breathing
	public static class PotionCustom extends Potion {
		public PotionCustom() {
			// 3600 ticks (20 a second), amplifier 0 meaning level one, not ambient, particles
			// visible.
			super(new EffectInstance(Effects.field_76427_o, 3600, 0, false, true));
			setRegistryName("water_resistance");
		}
	}
}
