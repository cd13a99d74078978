// Stand-in for Forge (not the real Forge): Forge's own attributes.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.RegistryObject;

public class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED = RegistryObject.of(new RangedAttribute("forge.swimSpeed", 1, 0, 1024));
	public static final RegistryObject<Attribute> NAMETAG_DISTANCE = RegistryObject.of(new RangedAttribute("forge.nameTagDistance", 64, 0, 64));
	public static final RegistryObject<Attribute> ENTITY_GRAVITY = RegistryObject.of(new RangedAttribute("forge.entity_gravity", 0.08, -8, 8));
	public static final RegistryObject<Attribute> REACH_DISTANCE = RegistryObject.of(new RangedAttribute("generic.reachDistance", 5, 0, 1024));
}
