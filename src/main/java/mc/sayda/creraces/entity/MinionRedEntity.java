/*
 * Defines the red minion, a melee monster that fights blue minions, players, blue turrets and the
 * blue nexus. The constructor subscribes the renderer and attribute handlers to the mod event bus.
 * initElements hands the entity type and its spawn egg to the mod's element lists. Goals are set
 * up per entity when the base class asks for them. Attack goals against players, turrets and the
 * nexus start only after the nearest-target search finds someone and a procedure also returns
 * true, so those procedures act as a second filter on found targets.
 */
package mc.sayda.creraces.entity;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.MinionRedRenderer;
import mc.sayda.creraces.procedures.RedMinionAttackPlayerProcedure;
import mc.sayda.creraces.procedures.RedMinionAttackTurretProcedure;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class MinionRedEntity extends CreracesModElements.ModElement {
	/**
	 * A 0.6 by 1.8 hitbox with the large tracking range of 128. Velocity updates go to clients
	 * every 3 ticks, and the custom client factory lets the client build the entity from Forge's
	 * spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("minion_red").setRegistryName("minion_red");

	public MinionRedEntity(CreracesModElements instance) {
		super(instance, 117);
		FMLJavaModLoadingContext.get().getModEventBus().register(new MinionRedRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
		// The two ints are the egg's base and spot colours. The egg is placed in a vanilla
		// creative tab.
		elements.items
				.add(() -> new SpawnEggItem(entity, -52429, -6710887, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("minion_red_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the mob defaults and overrides five attributes: movement speed 0.2, max
			// health 10, armor 0, attack damage 3 and follow range 128. The handler hands the
			// built map to the event for this entity type, and without it the entity would have no
			// attribute set.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, (double) 0.2);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, (double) 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, (double) 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, (double) 3);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, (double) 128);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Killing a minion gives no experience. The no-AI flag is cleared so the goals
			// registered below actually run.
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goal priority 1 is the highest, so melee beats wandering and looking around. Speed
			// 1.2 scales the movement speed while chasing, and false stops the chase path from
			// being kept once the target is out of sight.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
				@Override
				protected double func_179512_a(LivingEntity entity) {
					// The returned value is a squared reach. For a target 0.6 wide it is 4.0 +
					// 0.36 = 4.36, roughly 2.09 blocks.
					return (double) (4.0 + entity.func_213311_cf() * entity.func_213311_cf());
				}
			});
			// Retaliation against whatever hurt the minion outranks every other target choice, so
			// an attacker is chased first.
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			// Blue minions are targeted without a sight check, and priority 5 puts them ahead of
			// players, turrets and the nexus.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, MinionBlueEntity.CustomEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					// The base search runs first and may already have chosen a target. The
					// procedure then gets the world, this minion's position and the minion itself,
					// and its boolean alone decides whether the goal starts.
					if (super.func_75250_a()) {
						return RedMinionAttackPlayerProcedure.executeProcedure(Stream
								.of(new AbstractMap.SimpleEntry<>("world", CustomEntity.this.field_70170_p), new AbstractMap.SimpleEntry<>("x", x),
										new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z),
										new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
					}
					return false;
				}
			});
			// Unlike the player goal, this dependency map has no entity entry, so the turret
			// procedure only learns the world and this minion's position.
			this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, TurretBlue1Entity.CustomEntity.class, false, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					if (super.func_75250_a()) {
						return RedMinionAttackTurretProcedure.executeProcedure(Stream
								.of(new AbstractMap.SimpleEntry<>("world", CustomEntity.this.field_70170_p), new AbstractMap.SimpleEntry<>("x", x),
										new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
					}
					return false;
				}
			});
			this.field_70715_bh.func_75776_a(8, new NearestAttackableTargetGoal(this, TurretBlue2Entity.CustomEntity.class, false, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					if (super.func_75250_a()) {
						return RedMinionAttackTurretProcedure.executeProcedure(Stream
								.of(new AbstractMap.SimpleEntry<>("world", CustomEntity.this.field_70170_p), new AbstractMap.SimpleEntry<>("x", x),
										new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
					}
					return false;
				}
			});
			// The blue nexus is gated by the same procedure as the turrets, so one rule decides
			// both kinds of structure target.
			this.field_70715_bh.func_75776_a(9, new NearestAttackableTargetGoal(this, NexusBlueEntity.CustomEntity.class, false, false) {
				@Override
				public boolean func_75250_a() {
					double x = CustomEntity.this.func_226277_ct_();
					double y = CustomEntity.this.func_226278_cu_();
					double z = CustomEntity.this.func_226281_cx_();
					Entity entity = CustomEntity.this;
					if (super.func_75250_a()) {
						return RedMinionAttackTurretProcedure.executeProcedure(Stream
								.of(new AbstractMap.SimpleEntry<>("world", CustomEntity.this.field_70170_p), new AbstractMap.SimpleEntry<>("x", x),
										new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
					}
					return false;
				}
			});
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			// Uses the undefined creature attribute, so attribute-specific effects such as undead
			// or arthropod bonuses do not apply.
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The registry lookup by name runs on every hurt sound request.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}
	}
}
