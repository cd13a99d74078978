// Stand-in for Forge (not the real Forge): keeps the renderer factory the mod gives for each entity type.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
	public static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
		FACTORIES.put(type, factory);
	}

	/** Makes the renderer of a type from its factory, as the game's renderer manager does at client start; null if none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static net.minecraft.client.renderer.entity.EntityRenderer<?> createRenderer(EntityType<?> type) {
		IRenderFactory factory = FACTORIES.get(type);
		// A new manager per call; the game shares one.
		return factory == null ? null : factory.createRenderFor(new net.minecraft.client.renderer.entity.EntityRendererManager());
	}
}
