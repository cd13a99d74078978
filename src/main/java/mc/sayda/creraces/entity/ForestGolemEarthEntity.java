/*
 * Registers a tameable mob type named forest_golem_earth with a spawn egg item, and supplies its
 * base attribute values when the attribute creation event fires. The EntityType is built once in a
 * static field. The constructor hooks the renderer's model handler and the attribute handler onto
 * the mod event bus, and initElements hands suppliers for the type and the egg to the shared
 * element lists. CustomEntity holds the in-world behaviour: a goal list added in priority order,
 * fixed hurt and death sounds, a player interaction handler and a breeding factory. Both
 * CustomEntity constructors end in the (EntityType, World) one, using the static entity field as
 * the type.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.ForestGolemEarthRenderer;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class ForestGolemEarthEntity extends CreracesModElements.ModElement {
	/**
	 * Built once when the class loads and used by the attribute handler, the egg, the packet
	 * constructor and the breeding factory. CustomEntity::new resolves to the (EntityType, World)
	 * constructor for the main factory and to the packet constructor for the custom client
	 * factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(32).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("forest_golem_earth").setRegistryName("forest_golem_earth");
	public ForestGolemEarthEntity(CreracesModElements instance) {
		super(instance, 115);
		// Both handlers are registered as instances, which is why their @SubscribeEvent methods
		// are instance methods.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ForestGolemEarthRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Suppliers are added rather than objects, so the egg is only constructed when the lists
		// are drained; it refers to the static type, which class loading has already built.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -16751104, -16764160, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("forest_golem_earth_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity defaults and overrides seven values; each func_233815_a_
			// call returns the builder, so the result is reassigned at every step.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, (double) 0.25);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, (double) 40);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, (double) 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, (double) 3);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, (double) 16);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, (double) 1);
			ammma = ammma.func_233815_a_(Attributes.field_233824_g_, (double) 1);
			// func_233813_a_ turns the builder into the map, and the event stores it under the
			// static entity type.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends TameableEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The spawn packet is not read; the client-side entity is made from the same static
			// type as on the server.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// func_94061_f(false) runs after super, so it replaces whatever the superclass
			// constructor set.
			field_70728_aV = 0;
			func_94061_f(false);
		}

		public IPacket<?> func_213297_N() {
			// Returns the Forge spawning packet instead of the vanilla one, which lets the client
			// build the entity through setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// super runs first so inherited goals stay; lower numbers have higher priority in the
			// selector, so the owner targeting goals come before following, swimming and melee.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, (float) 10, (float) 2, false));
			this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(5, new MeleeAttackGoal(this, 1.2, false) {
				protected double func_179512_a(LivingEntity entity) {
					// Reach is 4.0 plus the square of the target's func_213311_cf(), not this
					// entity's; for a target returning 0.6 that is 4.0 + 0.36 = 4.36.
					return 4.0 + entity.func_213311_cf() * entity.func_213311_cf();
				}
			});
		}

		@Override
		public net.minecraft.entity.CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by key on every call; a one-part ResourceLocation is in the minecraft
			// namespace, so these are vanilla sound events.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// Default result for the branches that do not assign their own; it depends on
			// func_201670_d() of the entity's world.
			ActionResultType retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
			Item item = itemstack.func_77973_b();
			// Spawn eggs go straight to super before any other test, whether or not the entity is
			// tamed.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_230254_b_(sourceentity, hand);
			} else if (field_70170_p.func_201670_d()) {
				retval = this.func_70909_n() && func_152114_e(sourceentity) || this.func_70877_b(itemstack)
						? ActionResultType.func_233537_a_(field_70170_p.func_201670_d()) : ActionResultType.PASS;
			} else {
				// A tamed entity only reacts to its owner; any other player gets the default
				// result and nothing else happens.
				if (this.func_70909_n()) {
					if (func_152114_e(sourceentity)) {
						// First heal path heals by the item's func_219967_s().func_221466_a()
						// amount, the second by a flat 4; both need health below the maximum and
						// use one item via func_175505_a.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) 4);
							retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
						} else {
							retval = super.func_230254_b_(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// The roll comes first and && short-circuits, so onAnimalTame is raised only
					// on the one-in-three rolls (nextInt(3) yields 0, 1 or 2); a true result from
					// it falls to status 6.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Runs after every attempt in this branch, whether or not taming happened.
					this.func_110163_bv();
					retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
				} else {
					// Any other case on an untamed entity defers to super and calls func_110163_bv
					// only for SUCCESS or CONSUME, then returns directly.
					retval = super.func_230254_b_(sourceentity, hand);
					if (retval == ActionResultType.SUCCESS || retval == ActionResultType.CONSUME)
						this.func_110163_bv();
					return retval;
				}
			}
			return retval;
		}

		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable) {
			// The second parent is ignored: a fresh instance is made from the static type and
			// initialised with SpawnReason.BREEDING, null spawn data and null NBT, using the
			// difficulty at the new instance's own position.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(new BlockPos(retval.func_233580_cy_())),
					SpawnReason.BREEDING, (ILivingEntityData) null, (CompoundNBT) null);
			return retval;
		}

		/**
		 * Null and every non-null stack both give false, which is what the interaction branches
		 * receive.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			return false;
		}
	}
}
