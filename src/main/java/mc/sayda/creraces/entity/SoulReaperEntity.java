/*
 * Defines a flying, tameable hostile type with the same registration wiring as SkitterEntity: a
 * static EntityType built at class load, renderer and attribute handlers on the mod event bus, and
 * a supplier handed to the element list. CustomEntity swaps in a FlyingMovementController and
 * FlyingPathNavigator, forces func_189654_d to true on every call and again each func_70636_d, and
 * returns or does nothing for func_225503_b_ and func_184231_a. Its goals combine owner support, a
 * custom goal that steers the movement controller straight at the target, wandering anywhere in a
 * cube 32 wide, melee, and targeting of players and attackers.
 */
package mc.sayda.creraces.entity;

import java.util.EnumSet;
import java.util.Random;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.SoulReaperRenderer;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class SoulReaperEntity extends CreracesModElements.ModElement
{
	/**
	 * Same builder chain as SkitterEntity, with 0.9f and 1.4f for func_220321_a and the name
	 * reaper.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220321_a(0.9f, 1.4f).func_206830_a("reaper").setRegistryName("reaper"));

	public SoulReaperEntity(CreracesModElements instance)
	{
		// 99 is passed unchanged to the ModElement superclass.
		super(instance, 99);
		FMLJavaModLoadingContext.get().getModEventBus().register(new SoulReaperRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements()
	{
		// A supplier is stored; it returns the same static instance on every call.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event)
	{
	}

	private static class EntityAttributesRegisterHandler
	{
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event)
		{
			// Same pattern as the Skitter map, with six values instead of five: 0.7, 10, 0, 7 and
			// 16, plus 0.7 for field_233822_e_, which the Skitter map does not set.
			AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
			ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.7);
			ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 10);
			ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 0);
			ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 7);
			ammap = ammap.func_233815_a_(Attributes.field_233819_b_, 16);
			ammap = ammap.func_233815_a_(Attributes.field_233822_e_, 0.7);
			event.put(entity, ammap.func_233813_a_());
		}
	}

	public static class CustomEntity extends TameableEntity
	{
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world)
		{
			// Delegates with the shared static type, so client instances are built the same way as
			// server ones.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world)
		{
			super(type, world);
			field_70728_aV = 5;
			func_94061_f(false);
			// Replaces the controller and navigator left by the superclass constructor, so this
			// must run after super(...); field_70170_p is already set by then. The
			// FlyingMovementController gets 10 and true as its extra arguments.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N()
		{
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r()
		{
			super.func_184651_r();
			// Priorities 1 to 6 go to field_70714_bg. Priorities 7 and 8 go to field_70715_bh, a
			// separate selector, so target selection never competes with these movement goals.
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, (double) 1, (float) 10, (float) 2, false));
			this.field_70714_bg.func_75776_a(4, new Goal() {
				{
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				public boolean func_75250_a()
				{
					// Starts only when a target exists and func_75640_a() on the movement
					// controller is false.
					if (CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a())
						return true;
					return false;
				}

				public boolean func_75253_b()
				{
					// Keeps running while func_75640_a() stays true and the target is non-null and
					// passes func_70089_S(). When the controller's flag drops, the goal stops and
					// must pass the start check again.
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null && CustomEntity.this.func_70638_az().func_70089_S();
				}

				public void func_75249_e()
				{
					// Relies on the start check having just found a non-null target.
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					Vector3d vec3d = livingentity.func_174824_e(1);
					// Aims the controller at the target's func_174824_e(1) point, with 1 as the
					// speed argument.
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
				}

				public void func_75246_d()
				{
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					// Relies on the continue check for a non-null target. When the two
					// func_174813_aQ() boxes meet by func_72326_a, func_70652_k is applied to the
					// target. Otherwise the aim is refreshed only while func_70068_e(target) is
					// below 16; a target farther off keeps the last aim point.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ()))
					{
						CustomEntity.this.func_70652_k(livingentity);
					} else
					{
						double d0 = CustomEntity.this.func_70068_e(livingentity);
						if (d0 < (double) 16)
						{
							Vector3d vec3d = livingentity.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
						}
					}
				}
			});
			// Wanders with 0.8 and 20 as the RandomWalkingGoal arguments, but the override below
			// replaces how the destination is chosen.
			this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 0.8, 20) {
				// Each axis adds (nextFloat() * 2 - 1) * 16, a value in [-16, 16). For example,
				// nextFloat() = 0.75 gives +8. y is included, so points can lie above or below the
				// entity.
				protected Vector3d func_190864_f()
				{
					Random random = CustomEntity.this.func_70681_au();
					double dir_x = CustomEntity.this.func_226277_ct_() + ((double) (random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((double) (random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((double) (random.nextFloat() * 2 - 1) * 16);
					return new Vector3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(6, new MeleeAttackGoal(this, (double) 1.2, false) {
				// Same reach rule as the Skitter, 4.0 plus the square of func_213311_cf(), but
				// this melee goal runs at speed 1.2.
				protected double func_179512_a(LivingEntity entity)
				{
					return (double) (4.0 + entity.func_213311_cf() * entity.func_213311_cf());
				}
			});
			// Picks the nearest PlayerEntity as a target; both boolean arguments are false.
			this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(8, new HurtByTargetGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt()
		{
			// Returns field_223223_b_, where the Skitter returns field_223224_c_.
			return CreatureAttribute.field_223223_b_;
		}

		@Override
		public net.minecraft.util.SoundEvent func_184639_G()
		{
			// All three sounds are enderman entries, looked up in the Forge sound registry on
			// every call.
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.ambient"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds)
		{
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.scream"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR()
		{
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.stare"));
		}

		@Override
		public boolean func_225503_b_(float l, float d)
		{
			// Returns false for any arguments and never calls the superclass.
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount)
		{
			// Reference comparison: only DamageSource.field_76379_h is refused, and every other
			// source is passed to the superclass.
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand)
		{
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// Same handler as SkitterEntity. Spawn eggs go to the superclass, the func_201670_d()
			// branch only computes a result, and the last branch may call func_175505_a,
			// func_70691_i or the one-in-three roll.
			ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
			Item item = itemstack.func_77973_b();
			if (itemstack.func_77973_b() instanceof SpawnEggItem)
			{
				retval = super.func_230254_b_(sourceentity, hand);
			} else if (this.field_70170_p.func_201670_d())
			{
				// Evaluates as (func_70909_n() && func_152114_e(player)) || func_70877_b(stack);
				// PASS leaves the interaction to other handlers.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack) ? ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d()) : ActionResultType.PASS;
			} else
			{
				if (this.func_70909_n())
				{
					if (this.func_152114_e(sourceentity))
					{
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP())
						{
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP())
						{
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) 4);
							retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
						} else
						{
							retval = super.func_230254_b_(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack))
				{
					this.func_175505_a(sourceentity, itemstack);
					// nextInt(3) passes only on 0, one time in three, and onAnimalTame must also
					// return false. On success byte 7 goes to func_72960_a; otherwise byte 6 does.
					if (this.field_70146_Z.nextInt(3) == 0 && !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this, sourceentity))
					{
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else
					{
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Runs whether or not the roll passed.
					this.func_110163_bv();
					retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
				} else
				{
					retval = super.func_230254_b_(sourceentity, hand);
					// func_110163_bv is called only on a SUCCESS or CONSUME result from the
					// superclass.
					if (retval == ActionResultType.SUCCESS || retval == ActionResultType.CONSUME)
					{
						this.func_110163_bv();
					}
				}
			}
			return retval;
		}

		@Override
		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable)
		{
			// Always returns a fresh instance of this type, initialised with SpawnReason.BREEDING,
			// no spawn data and no tag.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(new BlockPos(retval.func_233580_cy_())), SpawnReason.BREEDING, (ILivingEntityData) null, (CompoundNBT) null);
			return retval;
		}

		public boolean func_70877_b(ItemStack stack)
		{
			// Returns false for every stack, null included.
			if (stack == null)
				return false;
			return false;
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos)
		{
		}

		@Override
		public void func_189654_d(boolean ignored)
		{
			// The argument is ignored: true is always passed up, so no caller can set false
			// through this entity.
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d()
		{
			super.func_70636_d();
			// Set again after the superclass update on every call of func_70636_d.
			this.func_189654_d(true);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Random random = this.field_70146_Z;
			Entity entity = this;
			// Spawns one field_197605_P particle per call, with the same ranges as the Skitter:
			// offsets in [-0.5, 0.5) on x and z, [0, 1) on y, and velocities in [-0.25, 0.25).
			for (int l = 0; l < 1; ++l)
			{
				double d0 = x - 0.5D + (double) random.nextFloat();
				double d1 = y + (double) random.nextFloat();
				double d2 = z - 0.5D + (double) random.nextFloat();
				int i1 = random.nextInt(2) * 2 - 1;
				double d3 = ((double) random.nextFloat() - 0.5D) * 0.5D;
				double d4 = ((double) random.nextFloat() - 0.5D) * 0.5D;
				double d5 = ((double) random.nextFloat() - 0.5D) * 0.5D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197605_P, d0, d1, d2, d3, d4, d5);
			}
		}
	}
}
