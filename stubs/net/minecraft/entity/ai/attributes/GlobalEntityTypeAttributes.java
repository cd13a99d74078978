// Stand-in for Minecraft (not the real game): the attributes each kind of living entity is made with, as filled by
// Forge's EntityAttributeCreationEvent.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

	static {
		// the player's, as the game's PlayerEntity attributes (luck and Forge's are not in this stand-in)
		put(net.minecraft.entity.player.PlayerEntity.TYPE, AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_)
				.func_233814_a_(Attributes.field_233820_c_).func_233815_a_(Attributes.field_233821_d_, 0.1).func_233814_a_(Attributes.field_233826_i_)
				.func_233814_a_(Attributes.field_233827_j_).func_233815_a_(Attributes.field_233823_f_, 1).func_233814_a_(Attributes.field_233825_h_)
				.func_233813_a_());
	}

	public static AttributeModifierMap func_233835_a_(EntityType<?> type) {
		return ATTRIBUTES.get(type);
	}

	public static void put(EntityType<?> type, AttributeModifierMap map) {
		ATTRIBUTES.put(type, map);
	}
}
