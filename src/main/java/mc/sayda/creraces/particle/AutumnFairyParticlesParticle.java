/*
 * Creates one particle type and registers it as autumn_fairy_particles when the particle registry
 * event fires.
 */
package mc.sayda.creraces.particle;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@CreracesModElements.ModElement.Tag
public class AutumnFairyParticlesParticle extends CreracesModElements.ModElement {
	/**
	 * Created once at class load and shared; the registry event names it and then registers it.
	 */
	public static final BasicParticleType particle = new BasicParticleType(true);

	public AutumnFairyParticlesParticle(CreracesModElements instance) {
		super(instance, 167);
		// Subscribing this instance to the mod event bus is what lets registerParticleType receive
		// the registry event.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerParticleType(RegistryEvent.Register<ParticleType<?>> event) {
		event.getRegistry().register(particle.setRegistryName("autumn_fairy_particles"));
	}
}
