/*
 * Runs an elf race's ultimate ability for an entity whose stored IsRace equals 12, choosing one of
 * four outcomes by which element effect it currently has: fire, water, earth or air, tested in
 * that order. Inputs come from a dependency map holding world, x, y, z and entity, and any missing
 * one ends the call. Each successful outcome first writes A1CD into the entity's player-variables
 * capability and then derives UltimateCooldown as A1CD minus AH, syncing after each write. The
 * earth outcome also needs seventeen positions clear and the RaceGriefing map variable on before
 * it places summoned dirt. With no element effect, a note sound plays and a chat message is sent.
 */
package mc.sayda.creraces.procedures;

import java.util.Collection;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.SummonedDirtBlock;
import mc.sayda.creraces.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces.potion.WaterElementEffectPotionEffect;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class ElfUltimateProcedure {
	/**
	 * Expects world as an IWorld, x, y and z as Integer or Double, and entity as an Entity; the
	 * casts below throw ClassCastException for any other types.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// A key mapped to null returns silently, while an absent key also logs a warning. The
			// same pattern repeats for each dependency below.
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure ElfUltimate!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure ElfUltimate!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure ElfUltimate!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure ElfUltimate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ElfUltimate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer is unboxed and widened and anything else is cast to Double, so x=5 becomes
		// 5.0 and x=5.5 stays 5.5.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x")
				: (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y")
				: (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z")
				: (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, orElse supplies a fresh PlayerVariables, so the
		// comparison uses its default IsRace. For any value other than 12 the method does nothing.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == (12)) {
			// This anonymous one-method object scans the active effect collection for the fire
			// element effect by reference, and a non-living entity always yields false. Because
			// the branches form an else-if chain, an entity holding several element effects takes
			// the first match, fire before water, earth and air.
			if (new Object() {
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == FireElementEffectPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				{
					// A1CD must be written before UltimateCooldown below, which reads it back; the
					// write and the sync only happen if the capability is present.
					double _setval = (double) 280;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.A1CD = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// Duration 160 and amplifier 0 go into the EffectInstance; the water branch keeps
				// the duration and uses amplifier 2.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76426_n, (int) 160, (int) 0));
				// Runs only when world.func_201670_d() is true, handing an item stack to the
				// renderer reached through Minecraft.func_71410_x().
				if (world.func_201670_d()) {
					Minecraft.func_71410_x().field_71460_t
							.func_190565_a(new ItemStack(Items.field_151059_bz));
				}
				{
					// UltimateCooldown is A1CD minus AH, so with AH at 40 it becomes 280 - 40 =
					// 240. If AH exceeds A1CD, the negative result is stored as it is. Without the
					// capability, both reads use defaults and ifPresent writes nothing.
					double _setval = (double) (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new CreracesModVariables.PlayerVariables())).A1CD)
							- ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AH));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else if (new Object() {
				// Same scan as the fire check, this time for the water element effect.
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == WaterElementEffectPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				{
					// Same A1CD and effect duration as the fire branch; only the effect, its
					// amplifier and the displayed stack differ.
					double _setval = (double) 280;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.A1CD = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, (int) 160, (int) 2));
				if (world.func_201670_d()) {
					Minecraft.func_71410_x().field_71460_t
							.func_190565_a(new ItemStack(Blocks.field_196606_bd));
				}
				{
					double _setval = (double) (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new CreracesModVariables.PlayerVariables())).A1CD)
							- ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AH));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else if (new Object() {
				// Same scan again, for the earth element effect.
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == EarthElementEffectPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				// Checks seventeen positions one level above the origin: three on each side at
				// distance 3 along x and z, the four diagonals at (±2, ±2), and the origin column
				// itself. Every one must hold Blocks.field_150350_a, and the && chain stops at the
				// first that does not. BlockPos floors the double coordinates, so an origin x of
				// 10.7 checks x 13.7, which becomes 13.
				if (((world.func_180495_p(new BlockPos(x + 3, y + 1, z + 0))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 3, y + 1, z + 1))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 3, y + 1, z - 1))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 1, y + 1, z + 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 0, y + 1, z + 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 1, y + 1, z + 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 3, y + 1, z + 0))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 3, y + 1, z + 1))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 3, y + 1, z - 1))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 1, y + 1, z - 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 0, y + 1, z - 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 1, y + 1, z - 3))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 2, y + 1, z - 2))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 2, y + 1, z + 2))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x - 2, y + 1, z + 2))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 2, y + 1, z - 2))).func_177230_c() == Blocks.field_150350_a)
						&& ((world.func_180495_p(new BlockPos(x + 0, y + 1, z + 0))).func_177230_c() == Blocks.field_150350_a)) {
					// A griefing gate read from the world-wide map variables. When it is off, the
					// player only gets a message and neither cooldown field changes.
					if (CreracesModVariables.MapVariables.get(world).RaceGriefing) {
						{
							// The earth branch uses 400, more than fire and water, and sets it
							// only after both the space check and the griefing gate have passed.
							double _setval = (double) 400;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.A1CD = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						// The sixteen placements match the checked ring, while the origin position
						// is checked but left unchanged. Every call passes flag 3.
						world.func_180501_a(new BlockPos(x + 3, y + 1, z + 1),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 3, y + 1, z + 0),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 3, y + 1, z - 1),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 1, y + 1, z + 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 0, y + 1, z + 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 1, y + 1, z + 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 3, y + 1, z + 1),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 3, y + 1, z + 0),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 3, y + 1, z - 1),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 1, y + 1, z - 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 0, y + 1, z - 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 1, y + 1, z - 3),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 2, y + 1, z - 2),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 2, y + 1, z + 2),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x + 2, y + 1, z - 2),
								SummonedDirtBlock.block.func_176223_P(), 3);
						world.func_180501_a(new BlockPos(x - 2, y + 1, z + 2),
								SummonedDirtBlock.block.func_176223_P(), 3);
						{
							// Same derivation as the other branches, here 400 minus AH.
							double _setval = (double) (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CreracesModVariables.PlayerVariables())).A1CD)
									- ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).AH));
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.UltimateCooldown = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						// Only a PlayerEntity gets the message, and only when func_201670_d() on
						// its own world is false.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity)
									.func_146105_b(
											new StringTextComponent(
													"RaceGriefing is currently set to false! Contact your server mod/admin about this issue"),
											(false));
					}
				} else {
					// Reached when any of the seventeen positions holds another block; A1CD and
					// UltimateCooldown stay unchanged.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity)
								.func_146105_b(new StringTextComponent("There is a block in the way!"), (false));
				}
			} else if (new Object() {
				// Same scan for the air element effect, the last one tried.
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == AirElementEffectPotionEffect.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				{
					// Air sets the largest A1CD, 600.
					double _setval = (double) 600;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.A1CD = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// Plays the glass-hit sound at the origin through func_184133_a with a null first
				// argument when world is a World and func_201670_d() is false, and otherwise
				// through func_184134_a. Volume and pitch are both 1.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos(x, y, z),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.hit")),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.hit")),
							SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
				}
				// Adds 1.6 to the second component of the entity's current motion vector and keeps
				// the other two, so (0.2, -0.1, 0) becomes (0.2, 1.5, 0).
				entity.func_213293_j((entity.func_213322_ci().func_82615_a()) + (0),
						(entity.func_213322_ci().func_82617_b()) + (1.6), (entity.func_213322_ci().func_82616_c()) + (0));
				{
					// Same derivation, here 600 minus AH.
					double _setval = (double) (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new CreracesModVariables.PlayerVariables())).A1CD)
							- ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).AH));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				// This fallback runs when no element effect is found. It plays the bass note sound
				// through the same two-way choice as the air branch and leaves both cooldown
				// fields untouched.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos(x, y, z),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("block.note_block.bass")),
							SoundCategory.NEUTRAL, (float) 1, (float) 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("block.note_block.bass")),
							SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
				}
				// The message goes out under the same PlayerEntity and func_201670_d() condition
				// as the earth branch messages.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("You need to activate a Element to be able to use A1!"), (false));
			}
		}
	}
}
