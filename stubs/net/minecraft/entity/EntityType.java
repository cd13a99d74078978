// Stand-in for Minecraft (not the real game): a kind of entity, registered by name; create() makes one in a world.
package net.minecraft.entity;

import java.util.function.BiFunction;

import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public interface IFactory<T extends Entity> {
		T create(EntityType<T> type, World world);
	}

	/** LIGHTNING_BOLT */
	public static final EntityType<net.minecraft.entity.effect.LightningBoltEntity> field_200728_aG = vanillaType("lightning_bolt",
			net.minecraft.entity.effect.LightningBoltEntity::new, EntityClassification.MISC, 0.0f, 0.0f);

	private static <T extends Entity> EntityType<T> vanillaType(String name, IFactory<T> factory, EntityClassification classification, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, classification, width, height);
		type.setRegistryName("minecraft:" + name);
		return type;
	}

	private final IFactory<T> factory;
	private final EntityClassification classification;
	private final float width, height;

	public EntityType(IFactory<T> factory, EntityClassification classification, float width, float height) {
		this.factory = factory;
		this.classification = classification;
		this.width = width;
		this.height = height;
	}

	public float func_220333_h() {
		return width;
	}

	public float func_220334_j() {
		return height;
	}

	public T func_200721_a(World world) {
		return factory == null ? null : factory.create(this, world);
	}

	@Override
	public String toString() {
		return getRegistryName() == null ? "entity" : getRegistryName().toString();
	}

	public static class Builder<T extends Entity> {
		private final IFactory<T> factory;
		private final EntityClassification classification;
		private float width = 0.6f, height = 1.8f;

		private Builder(IFactory<T> factory, EntityClassification classification) {
			this.factory = factory;
			this.classification = classification;
		}

		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
			return new Builder<>(factory, classification);
		}

		/**
		 * These Forge network settings return the builder without storing their value, unlike
		 * Forge, which keeps them on the built type.
		 */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) {
			return this;
		}

		public Builder<T> func_220321_a(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> func_220320_c() {
			return this;
		}

		/**
		 * The id is ignored here; the game uses it only for a data-fixer lookup, and neither sets
		 * the registry name.
		 */
		public EntityType<T> func_206830_a(String id) {
			return new EntityType<>(factory, classification, width, height);
		}
	}
}
