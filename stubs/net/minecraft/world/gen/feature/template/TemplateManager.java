// Stand-in for Minecraft (not the real game): a world's structure templates; a missing one is an empty template.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.ResourceLocation;

public class TemplateManager {
	public Template func_200220_a(ResourceLocation id) {
		// A new template each call; the game caches one per name.
		return new Template(id);
	}

	/** Readable name of {@link #func_200220_a}, as DryadExpansionPanelExpandProcedure calls it. */
	public Template getTemplateDefaulted(ResourceLocation id) {
		return func_200220_a(id);
	}
}
