/*
 * Defines the "kitsune_red" monster and registers it as a mod element. The static entity type is
 * created when the class loads. Three places read it: the registry supplier, the attribute event
 * handler and the packet-based constructor. The constructor registers model and attribute handlers
 * on the mod bus. The entity replaces its controller and navigator with water-capable ones, adds
 * wandering, looking, swimming and leaping goals, and declines damage from a listed set of
 * sources.
 */
package mc.sayda.creraces.entity;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.entity.renderer.KitsuneRedRenderer;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@CreracesModElements.ModElement.Tag
public class KitsuneRedEntity extends CreracesModElements.ModElement {
	/**
	 * The static type uses CustomEntity::new for both the server and client factory, size 0.8 by
	 * 0.2, tracking range 64 and update interval 3; the field is raw, so users cast it.
	 */
	public static EntityType entity = (EntityType.Builder.<KitsuneRedEntity.CustomEntity>func_220322_a(KitsuneRedEntity.CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(KitsuneRedEntity.CustomEntity::new).func_220320_c().func_220321_a(0.8f, 0.2f)).func_206830_a("kitsune_red")
					.setRegistryName("kitsune_red");
	public KitsuneRedEntity(CreracesModElements instance) {
		super(instance, 1587);
		// Handlers are registered as instances so their non-static @SubscribeEvent methods are
		// found, and this is done at construction so they are on the bus before its events are
		// posted.
		FMLJavaModLoadingContext.get().getModEventBus().register(new KitsuneRedRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new KitsuneRedEntity.EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Reading the field inside the lambda defers it to when the supplier is called; the cast
		// fits the raw type into the list.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}


	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {

			// The base mob map receives 0.3, 420, 0, 1 and 16 for five attributes plus 0.3 swim
			// speed; each call returns the builder, hence the reassignment.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 420);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 1);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 16);
			ammma = ammma.func_233815_a_(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get(), 0.3);

			// The finished map is keyed by the same static type that initElements supplies.
			event.put(entity, ammma.func_233813_a_());

		}
	}
	public static class CustomEntity extends MonsterEntity {
		/**
		 * The packet is ignored apart from choosing this overload, which forwards the static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<KitsuneRedEntity.CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// (float)-0 is integer zero cast to float, so the WATER value is 0.0f.
			func_184644_a(PathNodeType.WATER, (float)-0);
			// Steers toward the move target; in water it also pitches and moves vertically.
			field_70765_h = new MovementController(this) {
				public void func_75641_c() {
					// In water, 0.005 is added to the Y motion on every call, whether or not the
					// entity is steering.
					if (func_70090_H())
						func_213317_d(func_213322_ci().func_72441_c(0, 0.005, 0));

					// Only MOVE_TO with func_75500_f false on the navigator steers; otherwise the
					// else branch zeroes all three movement values.
					if (field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = field_75644_d - CustomEntity.this.func_226281_cx_();

						// The angle result times 180/π gives degrees, and 90 is subtracted for the
						// yaw target.
						float f = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90F;
						// Speed factor times the first attribute's value: a factor of 1.0 and 0.3
						// give f1 = 0.3.
						float f1 = (float) (this.field_75645_e * CustomEntity.this.func_110148_a(Attributes.field_233821_d_).func_111126_e());

						// func_75639_a gets the current yaw, target f and 10, and the same result
						// is written to two more fields so they match.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z, f, 10);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						CustomEntity.this.field_70759_as = CustomEntity.this.field_70177_z;

						if (CustomEntity.this.func_70090_H()) {
							CustomEntity.this.func_70659_e((float) CustomEntity.this.func_110148_a(Attributes.field_233821_d_).func_111126_e());
							// Negated vertical angle of dy over the horizontal distance, then
							// wrapped and limited with -85 and 85.
							float f2 = -(float) (MathHelper.func_181159_b(dy, MathHelper.func_76133_a(dx * dx + dz * dz)) * (180D / Math.PI));
							f2 = MathHelper.func_76131_a(MathHelper.func_76142_g(f2), -85, 85);
							CustomEntity.this.field_70125_A = this.func_75639_a(CustomEntity.this.field_70125_A, f2, 5);
							float f3 = MathHelper.func_76134_b(CustomEntity.this.field_70125_A * 0.017453292F);
							CustomEntity.this.func_191989_p(f3 * f1);
							// The vertical value scales with dy, so f1 = 0.3 and dy = -1 give
							// -0.3.
							CustomEntity.this.func_70657_f((float) (f1 * dy));
						} else {
							// Land movement uses 5% of f1: 0.3 gives 0.015.
							CustomEntity.this.func_70659_e(f1 * 0.05F);
						}
					} else {
						CustomEntity.this.func_70659_e(0);
						CustomEntity.this.func_70657_f(0);
						CustomEntity.this.func_191989_p(0);
					}
				}
			};
			// Set after the controller so the controller's func_75500_f check reads this
			// navigator.
			this.field_70699_by = new SwimmerPathNavigator(this, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet has the client rebuild the entity through the custom client
			// factory, which is the packet constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals come after those from super at priorities 1 to 4: random walk at speed 1,
			// random looking, swimming and a leap at 0.5.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(4, new LeapAtTargetGoal(this, (float) 0.5));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Always false, regardless of the distance passed in.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// A registry lookup by name on every call; whatever the registry returns is handed
			// back.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.fox.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.fox.death"));
		}

		// Immune to every listed damage source; anything else is handled normally.
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// func_76364_f is tested against the arrow, player, potion and cloud classes. Then
			// come identity checks on DamageSource constants, a flag method, and the names
			// "trident" and "witherSkull". Any hit returns false before super is reached.
			if (source.func_76364_f() instanceof AbstractArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PlayerEntity)
				return false;
			if ((source.func_76364_f() instanceof PotionEntity) || source.func_76364_f() instanceof AreaEffectCloudEntity) return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			if (source.func_94541_c())
				return false;
			if (source.func_76355_l().equals("trident"))
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			if (source.func_76355_l().equals("witherSkull"))
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_70648_aU() {
			return true;
		}

		public boolean func_205019_a(IWorldReader world) {
			// Returns the world's answer from func_226668_i_ for this entity without changing it.
			return world.func_226668_i_(this);
		}

		@Override
		public boolean func_96092_aw() {
			return false;
		}

		@Override
		public boolean func_70104_M() {
			return false;
		}

		@Override
		protected void func_82167_n(Entity entityIn) {
		}

		@Override
		protected void func_85033_bc() {
		}

	}
}
