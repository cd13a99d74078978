/*
 * Runs a rift-game action for an entity at given coordinates, passed in through a dependency map.
 * After the dependency checks and a func_211513_k(4) gate, the Dimension string in the entity's
 * player variables picks the branch. In the overworld branch, every entity within 2.5 blocks of
 * (x, y, z) is moved to 0,120,0, and server players are first sent to the creraces:the_rift
 * dimension. A Forge tick listener then builds a start-button platform there 120 server ticks
 * later. In the rift branch, the RiftGame map flag is toggled: switching it on kills listed entity
 * types, places four structure templates and several blocks, then sets and syncs the flag, while
 * switching it off only clears and syncs the flag.
 */
package mc.sayda.creraces.procedures;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.HealthRelicBlock;
import mc.sayda.creraces.block.StartButtonBlock;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Mirror;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StartRiftGameProcedure {

	/**
	 * Needs the keys world, x, y, z and entity; on success it changes the world, moves entities,
	 * sends chat or map variables, and returns nothing.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each key is checked in turn. A missing key logs a warning and returns, while a key
		// present with a null value returns without logging. Nothing is changed until all five
		// keys pass.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure StartRiftGame!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure StartRiftGame!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure StartRiftGame!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure StartRiftGame!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure StartRiftGame!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// A coordinate may arrive as Integer or Double. An Integer is unboxed and widened; any
		// other value is cast to Double, so a Long or Float would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// All the work below runs only when this call returns true; otherwise the final else
		// branch sends the refusal message.
		if (entity.func_211513_k(4)) {
			// The branch is chosen by exact text match on the stored Dimension string. If the
			// capability is absent, a fresh PlayerVariables is read instead. If the text matches
			// neither the overworld string nor the rift string, the method ends without any
			// effect.
			if ((entity
					.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Dimension
							.equals("ResourceKey[minecraft:dimension / minecraft:overworld]")) {
				{
					// The box spans 2.5 blocks each way, so x = 10 covers 7.5 to 12.5. Entities
					// are sorted nearest first by func_70092_e from (x, y, z), which only sets the
					// order in which they are handled; the calling entity is included when it
					// stands inside the box.
					List<Entity> _entfound = world
							.func_175647_a(Entity.class,
									new AxisAlignedBB(x - (2.5), y - (2.5), z - (2.5), x + (2.5), y + (2.5), z + (2.5)), null)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparing((Entity _entcnd) -> {
										return _entcnd.func_70092_e(_x, _y, _z);
									});
								}
							}.compareDistOf(x, y, z)).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Only ServerPlayerEntity instances outside the client world change
						// dimension; any other entity goes straight to the move below.
						if (entityiterator instanceof ServerPlayerEntity && !entityiterator.field_70170_p.field_72995_K) {
							ServerPlayerEntity _player = (ServerPlayerEntity) entityiterator;
							// If the server has no world under creraces:the_rift, nextWorld is
							// null. The player then stays in the current dimension, but is still
							// moved to 0,120,0 below.
							RegistryKey<World> destinationType = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
									new ResourceLocation("creraces:the_rift"));
							ServerWorld nextWorld = _player.func_184102_h().func_71218_a(destinationType);
							if (nextWorld != null) {
								// The game-state packet is sent before the transfer. Afterwards
								// the player's abilities and each active effect are resent, so the
								// client receives them in the new world.
								_player.field_71135_a
										.func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, 0));
								// The target is one block above func_241135_u_ in the rift,
								// keeping yaw and pitch; for example (0, 64, 0) gives (0, 65, 0).
								// The move at 0,120,0 below then overrides this position.
								_player.func_200619_a(nextWorld, (nextWorld.func_241135_u_().func_177958_n()),
										(nextWorld.func_241135_u_().func_177956_o() + 1),
										(nextWorld.func_241135_u_().func_177952_p()), _player.field_70177_z, _player.field_70125_A);
								_player.field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(_player.field_71075_bZ));
								for (EffectInstance effectinstance : _player.func_70651_bq()) {
									_player.field_71135_a.func_147359_a(new SPlayEntityEffectPacket(entityiterator.func_145782_y(), effectinstance));
								}
								// This sound event goes only to this player's own connection, not
								// to nearby players.
								_player.field_71135_a.func_147359_a(new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, 0, false));
							}
						}
						// Every listed entity, player or not, is put at 0,120,0 in the world it
						// now occupies. For players, the connection also receives the same
						// coordinates with an empty set, so the client position matches the
						// server.
						entityiterator.func_70634_a(0, 120, 0);
						if (entityiterator instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entityiterator).field_71135_a.func_175089_a(0, 120, 0,
									entityiterator.field_70177_z, entityiterator.field_70125_A, Collections.emptySet());
						}
					}
				}
				{
					// Builds the start button platform once the wait is over
					class Wait {
						/**
						 * Counts END phases since registration, one per server tick.
						 */
						private int ticks = 0;
						/**
						 * Tick count at which run() fires; it is set from the int passed to start.
						 */
						private float waitTicks;
						private IWorld world;

						/**
						 * Registering on the Forge event bus makes tick() receive ServerTickEvent
						 * until run() unregisters this object.
						 */
						public void start(IWorld world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							// Counting only the END phase adds one per server tick, so a waitTicks
							// of 120 fires run() on the 120th tick.
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						/**
						 * Places the start button at 0,120,0, where the players were moved, plus
						 * eight Blocks.field_150347_e blocks on the ring at y 119 around it,
						 * leaving 0,119,0 itself untouched. Unregistering last matters: ticks
						 * stays at or above waitTicks, so without it run() would repeat on every
						 * tick.
						 */
						private void run() {
							world.func_180501_a(new BlockPos(0, 120, 0), (StartButtonBlock.block.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) 1, (int) 119, (int) 0), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) (-1), (int) 119, (int) 0), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) 0, (int) 119, (int) 1), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) 0, (int) 119, (int) (-1)), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) 1, (int) 119, (int) 1), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) (-1), (int) 119, (int) (-1)), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) 1, (int) 119, (int) (-1)), (Blocks.field_150347_e.func_176223_P()), 3);
							world.func_180501_a(new BlockPos((int) (-1), (int) 119, (int) 1), (Blocks.field_150347_e.func_176223_P()), 3);
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}
					// The rift world is looked up from the server when world is a ServerWorld; if
					// it is not a ServerWorld or the rift is not found, the calling world is used
					// instead.
					IWorld _riftWorld = world instanceof ServerWorld
							? ((ServerWorld) world).func_73046_m().func_71218_a(
									RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("creraces:the_rift")))
							: null;
					new Wait().start(_riftWorld != null ? _riftWorld : world, (int) (120));
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Dimension
							.equals("ResourceKey[minecraft:dimension / creraces:the_rift]"))) {
				// RiftGame acts as a toggle. When it is false, the arena is rebuilt and the flag
				// set; when it is true, only the flag is cleared and the arena is left as it is.
				if (!((CreracesModVariables.MapVariables.get(world)).RiftGame)) {
					// Each of the eight kill commands runs through the server's command manager
					// from a source at 64,100,0 in this world with level 4. A command runs only
					// when world is a ServerWorld, and each one targets a single entity type.
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:turret_blue_1]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:turret_blue_2]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:turret_red_1]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:turret_red_2]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:nexus_blue]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:nexus_red]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:minion_blue]");
					if (world instanceof ServerWorld)
						((World) world).func_73046_m().func_195571_aL().func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(64, 100, 0), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((World) world).func_73046_m(), null)
										.func_197031_a(),
								"kill @e[type=creraces:minion_red]");
					// Templates ha_4, ha_3, ha_2 and ha_1 are placed at x 0, 48, 96 and 144 on y
					// 100, z 0, with no rotation or mirror. A template that the manager returns as
					// null is skipped silently, leaving that spot unchanged.
					if (world instanceof ServerWorld) {
						Template template = ((ServerWorld) world).func_184163_y()
								.func_200220_a(new ResourceLocation("creraces", "ha_4"));
						if (template != null) {
							template.func_237144_a_((ServerWorld) world, new BlockPos(0, 100, 0),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
						}
					}
					if (world instanceof ServerWorld) {
						Template template = ((ServerWorld) world).func_184163_y()
								.func_200220_a(new ResourceLocation("creraces", "ha_3"));
						if (template != null) {
							template.func_237144_a_((ServerWorld) world, new BlockPos(48, 100, 0),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
						}
					}
					if (world instanceof ServerWorld) {
						Template template = ((ServerWorld) world).func_184163_y()
								.func_200220_a(new ResourceLocation("creraces", "ha_2"));
						if (template != null) {
							template.func_237144_a_((ServerWorld) world, new BlockPos(96, 100, 0),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
						}
					}
					if (world instanceof ServerWorld) {
						Template template = ((ServerWorld) world).func_184163_y()
								.func_200220_a(new ResourceLocation("creraces", "ha_1"));
						if (template != null) {
							template.func_237144_a_((ServerWorld) world, new BlockPos(144, 100, 0),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
						}
					}
					// These relic blocks are set after the templates, so they win at any position
					// a template also covers.
					world.func_180501_a(new BlockPos(71, 107, 27), (HealthRelicBlock.block.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(87, 107, 27), (HealthRelicBlock.block.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(105, 107, 27), (HealthRelicBlock.block.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(120, 107, 27), (HealthRelicBlock.block.func_176223_P()), 3);
					// These five positions at y 108 are set to Blocks.field_150350_a after
					// template placement, overriding whatever the templates left there.
					world.func_180501_a(new BlockPos(70, 108, 23), (Blocks.field_150350_a.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(22, 108, 23), (Blocks.field_150350_a.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(118, 108, 23), (Blocks.field_150350_a.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(166, 108, 23), (Blocks.field_150350_a.func_176223_P()), 3);
					world.func_180501_a(new BlockPos(96, 108, 31), (Blocks.field_150350_a.func_176223_P()), 3);
					// The confirmation goes only to a PlayerEntity on the server side, but the
					// flag below is set whatever kind of entity called.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity)
								.func_146105_b(new StringTextComponent(("RiftGame now " + "\u00A7a" + "Active" + "\u00A7f" + "!")), (false));
					}
					{
						// The flag is written before syncData, so the synced value is the new one.
						boolean _setval = true;
						CreracesModVariables.MapVariables.get(world).RiftGame = _setval;
						CreracesModVariables.MapVariables.get(world).syncData(world);
					}
				} else {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity)
								.func_146105_b(new StringTextComponent(("RiftGame now " + "\u00A7c" + "Deactive" + "\u00A7f" + "!")), (false));
					}
					{
						// The flag is cleared and then synced, in the same order as in the enable
						// branch.
						boolean _setval = false;
						CreracesModVariables.MapVariables.get(world).RiftGame = _setval;
						CreracesModVariables.MapVariables.get(world).syncData(world);
					}
				}
			}
		} else {
			// Refusal path for a failed level check; a non-player entity gets no message and
			// nothing changes.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent(("You don't have a high enough permission level to manage a RiftGame!")), (false));
			}
		}
	}
}
