/*
 * Declares the troll_pillar mob type and wires up its setup. The element constructor subscribes a
 * renderer handler and an attribute handler on the mod event bus. initElements queues the type for
 * registration, and the attribute handler supplies its attribute map when
 * EntityAttributeCreationEvent fires. CustomEntity is the living mob: it uses stone hit and break
 * sounds, refuses three fixed DamageSource constants, and overrides several parent hooks to return
 * false or do nothing. The static entity field is read by the attribute handler and by both
 * CustomEntity constructors, and Java class initialisation sets it before any of them can run.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.TrollPillarRenderer;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class TrollPillarEntity extends CreracesModElements.ModElement {
	/**
	 * Built once when the class loads. setCustomClientFactory points at the packet constructor, so
	 * a spawn message from func_213297_N rebuilds the mob on the client through this same type.
	 * The id passed to func_206830_a and the registry name are both troll_pillar and must be kept
	 * in step.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(1f, 2f)).func_206830_a("troll_pillar").setRegistryName("troll_pillar");

	public TrollPillarEntity(CreracesModElements instance) {
		// The number given to super is passed on to the mod element unchanged.
		super(instance, 106);
		// Both handlers are plain instances registered on the mod bus, so only their
		// @SubscribeEvent methods receive events; each constructed element adds its own pair.
		FMLJavaModLoadingContext.get().getModEventBus().register(new TrollPillarRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// A supplier is queued rather than the type itself, so the static field is read only when
		// the list is consumed.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the base MobEntity attribute builder and overrides six attributes with
			// 0, 40, 10, 0, 16 and 1 in that order. Each func_233815_a_ call returns the builder
			// and is reassigned to keep the chain on one object. func_233813_a_ then turns it into
			// the map that event.put stores for this type alone.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 40);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 16);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 1);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Client-side path used by the custom factory: the packet is ignored and the shared static
		 * type is used instead.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// These run after super, so they overwrite whatever the parent constructor set for the
			// same fields.
			field_70728_aV = 0;
			func_94061_f(true);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet lets the client build the mob through the custom factory rather
			// than the vanilla path.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for every distance, whatever the nearest player's position.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by name in the Forge sound registry on each call rather than cached; the
			// death sound below works the same way.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.hit"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break"));
		}

		/**
		 * Empty body, so none of the parent handling for these arguments runs.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		/**
		 * Returns false for every pair of arguments without calling super.
		 */
		@Override
		public boolean func_225503_b_(float l, float d) {
			return false;
		}

		/**
		 * The three constants are compared by reference and rejected before super sees them. Every
		 * other source goes through the parent logic, including a different instance that happens
		 * to carry the same name.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}
	}
}
