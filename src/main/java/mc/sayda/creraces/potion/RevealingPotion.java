/*
 * Registers a drinkable Potion that carries a single vanilla effect instance. The constructor
 * hooks a handler onto the mod event bus, and that handler adds the potion when Potion
 * registration fires.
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
public class RevealingPotion extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:revealing")
	public static final Potion potionType = null;

	public RevealingPotion(CreracesModElements instance) {
		// The number is passed through to the mod-element base class unchanged.
		super(instance, 1376);
		// The handler's method is an instance method, so an instance has to be registered on the
		// bus for Forge to call it.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PotionRegisterHandler());
	}

	private static class PotionRegisterHandler {
		@SubscribeEvent
		public void registerPotions(RegistryEvent.Register<Potion> event) {
			event.getRegistry().register(new PotionCustom());
		}
	}

	// Drinking it reveals the dark: Night Vision for 3 minutes
	public static class PotionCustom extends Potion {
		public PotionCustom() {
			// 3600 ticks at 20 ticks a second, amplifier 0 (level one), not ambient, with
			// particles shown.
			super(new EffectInstance(Effects.field_76439_r, 3600, 0, false, true));
			setRegistryName("revealing");
		}
	}
}
