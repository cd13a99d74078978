// Stand-in for Minecraft (not the real game): an entity's attribute map, passed to effect start/end callbacks.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierManager {
	private final java.util.Map<Attribute, ModifiableAttributeInstance> instances = new java.util.LinkedHashMap<>();

	public AttributeModifierManager() {
	}

	/** Stand-in only: the values the entity's type was given by EntityAttributeCreationEvent. */
	public AttributeModifierManager(AttributeModifierMap defaults) {
		if (defaults != null)
			defaults.values().forEach((attribute, value) -> instances.put(attribute, new ModifiableAttributeInstance(attribute, value)));
	}

	/** getAttributeInstance: null when the entity's type has no such attribute. */
	public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
		return instances.get(attribute);
	}

	public boolean func_233790_b_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	public double func_233795_c_(Attribute attribute) {
		ModifiableAttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return instance.func_111126_e();
	}

	/** serialize: each attribute the entity has, by id, with its base value (the saved Attributes). */
	public net.minecraft.nbt.ListNBT func_233794_c_() {
		net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
		instances.forEach((attribute, instance) -> {
			net.minecraft.nbt.CompoundNBT nbt = new net.minecraft.nbt.CompoundNBT();
			nbt.func_74778_a("Name", new net.minecraft.util.ResourceLocation(attribute.toString()).toString());
			// Unlike the game, no Modifiers list is written, since instances here hold none.
			nbt.func_74780_a("Base", instance.func_111125_b());
			list.add(nbt);
		});
		return list;
	}
}
