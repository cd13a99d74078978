/*
 * Defines the blue nexus, a stationary, persistent ranged monster, together with the projectile it
 * fires. The nexus only targets red minions within its follow range of 5 and shoots at them with
 * its own projectile type. It ignores several damage sources. When it dies it hands its world,
 * position and itself to NexusDiesProcedure. Registration follows the same path as the other
 * entities: the constructor subscribes the renderer and attribute handlers, and initElements
 * queues both entity types and the spawn egg.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.NexusBlueRenderer;
import mc.sayda.creraces.procedures.NexusDiesProcedure;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class NexusBlueEntity extends CreracesModElements.ModElement {
	/**
	 * The builder marks the nexus fire-immune and gives it a 1 by 1.7 hitbox. The tracking range
	 * is only 5.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(5).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1.7f).func_206830_a("nexus_blue").setRegistryName("nexus_blue"));
	/**
	 * The projectile type is synced every tick over a tracking range of 64, so its fast flight
	 * stays smooth on clients.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("projectile_nexus_blue").setRegistryName("projectile_nexus_blue"));
	public NexusBlueEntity(CreracesModElements instance) {
		super(instance, 113);
		FMLJavaModLoadingContext.get().getModEventBus().register(new NexusBlueRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
		elements.entities.add(() -> arrow);
		// Only the nexus gets a spawn egg. The projectile type is registered but has no item.
		elements.items.add(() -> new SpawnEggItem(entity, -16750900, -10053121, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("nexus_blue_spawn_egg"));
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Movement speed 0 keeps the nexus in place. It has 500 health, 10 armor, 6 attack
			// damage, a follow range of 5 that caps how far it looks for targets, and knockback
			// resistance of 1000.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 500);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 6);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 5);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 1000);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	public static class CustomEntity extends MonsterEntity implements IRangedAttackMob {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			// No experience on death, and the goals must run, so the no-AI flag is cleared.
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_200203_b(new StringTextComponent("Blue Nexus"));
			// The fixed name is shown above the entity even when it is not looked at.
			func_174805_g(true);
			// the nexus never despawns
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The first boolean demands line of sight when choosing a red minion. The second
			// leaves the search unrestricted by nearby-only filtering.
			this.field_70715_bh.func_75776_a(1,
					new NearestAttackableTargetGoal(this, MinionRedEntity.CustomEntity.class, (true), (false)));
			// Fires every 20 ticks at targets up to 10 blocks away. Speed 1.25 has no effect while
			// movement speed is 0.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10f) {
				@Override
				public boolean func_75253_b() {
					// Continuing is reduced to the start check, so the goal stops as soon as there
					// is no valid attack target instead of finishing its own timing.
					return this.func_75250_a();
				}
			});
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Each check compares by identity against a shared damage-source constant. A source
			// with the same type but a different instance still gets through to the base handling.
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			// Damage whose type string is exactly witherSkull is also refused. Returning false
			// reports that no damage was taken.
			if ((source.func_76355_l()).equals("witherSkull"))
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The base death handling runs before the procedure is called. The procedure receives
			// double coordinates of the dying nexus.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity sourceentity = source.func_76346_g();
			Entity entity = this;
			{
				java.util.Map<String, Object> $_dependencies = new java.util.HashMap<>();
				$_dependencies.put("world", this.field_70170_p);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("entity", entity);
				NexusDiesProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_82196_d(LivingEntity target, float flval) {
			// The projectile is built with this nexus as its shooter. It aims at a point 1.1 below
			// the target's eye height, and height is added in proportion to horizontal distance.
			// For a target 3 and 4 blocks away on x and z, the horizontal distance is 5 and about
			// 1.0 is added to the vertical component.
			ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, this, this.field_70170_p);
			double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1D;
			double d1 = target.func_226277_ct_() - this.func_226277_ct_();
			double d3 = target.func_226281_cx_() - this.func_226281_cx_();
			double d2 = (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.20000000298023224D;
			// The three components form only a direction. 1.6 sets the launch speed and 12.0 sets
			// how much random spread is applied.
			entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + d2, d3, 1.6F, 12.0F);
			this.field_70170_p.func_217376_c(entityarrow);
		}
	}

	/**
	 * On a dedicated server the item-rendering interface is stripped, and so is the client-only
	 * method below. The class keeps working there as a plain arrow.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	private static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> etype, World world) {
			super(etype, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> etype, double x, double y, double z, World world) {
			super(etype, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> etype, LivingEntity entity, World world) {
			super(etype, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the base hit handling, the target's stuck-arrow count is lowered by one.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(Items.field_151059_bz);
		}

		@Override
		protected ItemStack func_184550_j() {
			// This stack is what the projectile yields if it is picked up. It matches the item it
			// is drawn as on the client.
			return new ItemStack(Items.field_151059_bz);
		}
	}
}
