/*
 * Reacts to a player arriving in the creraces:pocket_dimension by moving them and building
 * structures, based on the IsRace value in the player's capability. GlobalTrigger packs world,
 * entity and event into a map and passes it to executeProcedure, which unpacks the map and picks
 * one of three branches. One branch places eight fairy tree templates and six orb blocks at once.
 * Another gives each qualifying player a pocket box whose position comes from the shared
 * TotalPockets counter, and the third builds a shrine only if a marker block is absent. Deferred
 * work runs in anonymous objects that register on the Forge event bus, count server ticks, run
 * once and unregister.
 */
package mc.sayda.creraces.procedures;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.AutumnFairyOrbBlock;
import mc.sayda.creraces.block.DayFairyOrbBlock;
import mc.sayda.creraces.block.NightFairyOrbBlock;
import mc.sayda.creraces.block.SpringFairyOrbBlock;
import mc.sayda.creraces.block.SummerFairyOrbBlock;
import mc.sayda.creraces.block.WinterFairyOrbBlock;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds only static members, so executeProcedure can also be called directly with a map that uses
 * the same keys.
 */
public class TheFairyTreeEnterProcedure {
	/**
	 * The Forge annotation registers this class's static handlers. Only dimension changes whose
	 * destination is the pocket dimension go on to executeProcedure.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			Entity entity = event.getPlayer();
			World world = entity.field_70170_p;
			// Entering the pocket dimension (the fairy tree, the dryad pockets and the kitsune shrine)
			if (event.getTo() == RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("creraces:pocket_dimension"))) {
				// The keys must match the names executeProcedure reads, or it stops early.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * IsRace picks one of three branches; any other value does nothing.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently. In
		// both cases nothing else runs.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure TheFairyTreeEnter!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure TheFairyTreeEnter!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Math.round sends any IsRace from 4.5 up to but not including 5.5 into this branch (for
		// example, 4.7 rounds to 5), while the later branches need exact matches with 9.3 and 17.
		// If the capability is absent, orElse supplies a fresh PlayerVariables, so its default
		// values decide the branch.
		if (Math.round(entity
				.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).IsRace) == 5) {
			// The func_71033_a call with GameType.ADVENTURE applies only to a PlayerEntity; other
			// entities keep their mode.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71033_a(GameType.ADVENTURE);
			{
				// The entity goes to (22,179,16) through func_70634_a. A ServerPlayerEntity also
				// gets the same coordinates through field_71135_a, with its current field_70177_z
				// and field_70125_A values and an empty set.
				Entity _ent = entity;
				_ent.func_70634_a((double) 22, (double) 179, (double) 16);
				if (_ent instanceof ServerPlayerEntity)
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((double) 22, (double) 179, (double) 16, _ent.field_70177_z, _ent.field_70125_A,
							Collections.emptySet());
			}
			// Eight templates form the tree as four corner pairs, each _b piece at y 145 with its
			// _t piece 35 blocks above at y 180. The corners are se (26,19), ne (26,-19), sw
			// (-19,19) and nw (-19,-19). Each lookup is checked on its own, so a missing template
			// skips only that piece. Nothing checks whether the tree already stands, so it is
			// placed again on every entry.
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_se_b"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) 26, (int) 145, (int) 19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_se_t"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) 26, (int) 180, (int) 19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_ne_b"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) 26, (int) 145, (int) -19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_ne_t"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) 26, (int) 180, (int) -19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_sw_b"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) -19, (int) 145, (int) 19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_sw_t"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) -19, (int) 180, (int) 19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_nw_b"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) -19, (int) 145, (int) -19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			if (world instanceof ServerWorld) {
				Template template = ((ServerWorld) world).func_184163_y()
						.func_200220_a(new ResourceLocation("creraces", "fairy_tree_nw_t"));
				if (template != null) {
					template.func_237144_a_((ServerWorld) world, new BlockPos((int) -19, (int) 180, (int) -19),
							new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
							((World) world).field_73012_v);
				}
			}
			// The orbs are set after every template is placed, so an orb position that a template
			// also fills ends up holding the orb.
			world.func_180501_a(new BlockPos((int) 41, (int) 194, (int) 7), SpringFairyOrbBlock.block.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((int) 8, (int) 193, (int) 9), SummerFairyOrbBlock.block.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((int) 30, (int) 196, (int) 29), AutumnFairyOrbBlock.block.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((int) 10, (int) 202, (int) 41), WinterFairyOrbBlock.block.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((int) 10, (int) 149, (int) 12), NightFairyOrbBlock.block.func_176223_P(), 3);
			world.func_180501_a(new BlockPos((int) 29, (int) 212, (int) 31), DayFairyOrbBlock.block.func_176223_P(), 3);
			// The chat message goes out only when func_201670_d() is false on the entity's world.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Search for Fairy Orbs to choose your talent!"), (false));
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.3d) {
			// Only a player without a pocket gets new coordinates and a box. A player who already
			// has one skips to the teleport and reuses the stored px, py and pz.
			if (!entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).HasPocket) {
				{
					// px is TotalPockets times 160, so boxes sit 160 blocks apart on x;
					// TotalPockets 3 gives px 480. Each value is written through ifPresent and
					// synced at once. If the capability is absent, the write is skipped and later
					// reads fall back to defaults.
					double _setval = (double) (CreracesModVariables.MapVariables.get(world).TotalPockets * 160);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.px = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) 80;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.py = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Multiplying by 0 makes pz 0 for any TotalPockets, so every box lies on the z
					// 0 line.
					double _setval = (double) (CreracesModVariables.MapVariables.get(world).TotalPockets * 0);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pz = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Delayed task: runs once after the given number of server ticks
				new Object() {
					// Counts END-phase server ticks since start registered this object.
					private int ticks = 0;
					// Holds the int argument as a float; tick compares the counter against it.
					private float waitTicks;
					private IWorld world;

					// Registering lets tick receive ServerTickEvent. The world is stored right
					// after because run reads this field rather than the outer parameter.
					public void start(IWorld world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Only END phases count, so a wait of 40 runs on the 40th tick end after
						// registration.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					// The box goes at px, py and pz as read now, 40 ticks after they were written,
					// each floored to a block; for TotalPockets 3 that is (480,80,0).
					private void run() {
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "dryad_box_1"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world,
										new BlockPos(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables()).px,
												entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables()).py,
												entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables()).pz),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						{
							// The shared counter rises only here, after the delay, and syncData
							// pushes the new value out. The next new pocket then lands 160 blocks
							// further along x.
							double _setval = (double) (CreracesModVariables.MapVariables.get(world).TotalPockets + 1);
							CreracesModVariables.MapVariables.get(world).TotalPockets = _setval;
							CreracesModVariables.MapVariables.get(world).syncData(world);
						}
						{
							// Setting HasPocket makes later entries skip the coordinate setup and
							// the box placement.
							boolean _setval = (boolean) true;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HasPocket = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// Unregistering after run keeps the task from firing again on later ticks.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 40);
			}
			{
				// The teleport happens at once, before the box exists, to px+5, py+2 and pz+5; for
				// TotalPockets 3 that is (485,82,5). The coordinates are read back from the
				// capability just written, or from defaults if it is absent.
				Entity _ent = entity;
				_ent.func_70634_a(
						(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).px + 5),
						(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).py + 2),
						(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).pz + 5));
				if (_ent instanceof ServerPlayerEntity)
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
							(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables()).px + 5),
							(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables()).py + 2),
							(double) (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables()).pz + 5),
							_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
			}
			// This delayed task runs for new and returning pocket owners alike. After 40 ticks it
			// calls func_189654_d(false) on the entity and unregisters.
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private IWorld world;

				public void start(IWorld world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					entity.func_189654_d((false));
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 40);
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 17d) {
			{
				// The player moves to (-9985,106,14) right away; the shrine check and build happen
				// 40 ticks later.
				Entity _ent = entity;
				_ent.func_70634_a((double) -9985, (double) 106, (double) 14);
				if (_ent instanceof ServerPlayerEntity)
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((double) -9985, (double) 106, (double) 14, _ent.field_70177_z, _ent.field_70125_A,
							Collections.emptySet());
			}
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private IWorld world;

				public void start(IWorld world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// Only build the structures if they are not there yet
					if (world.func_180495_p(new BlockPos((int) -9985, (int) 104, (int) 14)).func_177230_c() != Blocks.field_196581_bI) {
						// Six placements follow: main at (-10000,100,0), then the path at
						// (-9970,100,0) turned CLOCKWISE_180. After that come gate_1 at x -9980
						// and gate_2 at x -10006, each placed twice, at z -15 and z -33.
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_main"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -10000, (int) 100, (int) 0),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_path"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -9970, (int) 100, (int) 0),
										new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_180).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_1"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -9980, (int) 100, (int) -15),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_2"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -10006, (int) 100, (int) -15),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_1"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -9980, (int) 100, (int) -33),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_2"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((int) -10006, (int) 100, (int) -33),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
					}
					// func_189654_d(false) runs whether or not the structures were built, and then
					// the task unregisters.
					entity.func_189654_d((false));
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 40);
		}
	}
}
