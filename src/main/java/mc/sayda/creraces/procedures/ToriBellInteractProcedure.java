/*
 * Handles a click on a bell block by a player of one race, linking a gate in the overworld to one
 * in the creraces pocket dimension and moving the player between them. The caller passes a map
 * holding world, x, y, z and entity. The player capability fields px, py and pz carry state from
 * one click to the next. In the overworld, ringing a weathered bell inside a complete log frame
 * places a gate structure, turns the bell into a ToriBellBlock and records the bell's position in
 * the capability. In the pocket dimension, ringing a weathered bell moves that position into the
 * bell's tile data and clears the capability, and ringing a ToriBellBlock sends the player back to
 * the stored spot.
 */
package mc.sayda.creraces.procedures;

import java.util.Collections;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.ToriBellBlock;
import mc.sayda.creraces.block.WeatheredRedStrippedOakLogBlock;
import mc.sayda.creraces.block.WeatheredToriBellBlock;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static entry point and keeps no state of its own, so everything that must last
 * between clicks lives in the player capability or in the bell's tile data.
 */
public class ToriBellInteractProcedure {

	/**
	 * Checks that all five dependencies are non-null and unpacks them. It then branches on the
	 * player's race, on the Dimension string stored in the capability and on which bell block sits
	 * at (x, y, z). For a matching race, only the two dimension strings compared below lead to any
	 * action; any other dimension falls through with no effect.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null makes the method return without a warning; only
		// a missing key is logged. The same rule holds for x, y, z and entity below.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure ToriBellInteract!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure ToriBellInteract!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure ToriBellInteract!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure ToriBellInteract!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ToriBellInteract!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive boxed as Integer or Double and are widened to double either way,
		// so an Integer 12 becomes 12.0; any other type makes the cast throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// When the entity has no capability, orElse yields a fresh default PlayerVariables, so
		// reads still work but the later ifPresent writes change nothing. Only race value 17
		// reaches the gate logic; every other value goes to the else branch at the end.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == (17))) {
			// Dimension is compared as the exact text of a registry key, so this branch runs only
			// if the stored string has precisely this form.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Dimension.equals("ResourceKey[minecraft:dimension / minecraft:overworld]")) {
				// A weathered bell is the unlinked state. Both frame checks test the same shape
				// turned ninety degrees: eleven logs, as posts three blocks to each side at y-2,
				// y, y+2 and y+4, ends five blocks out at y+4, and one log directly above the bell
				// at y+3. Both also require px, py and pz to be zero, meaning no overworld bell is
				// recorded for this player. If neither frame matches, nothing happens.
				if ((world.func_180495_p(new BlockPos((x), (y), (z))).func_177230_c() == WeatheredToriBellBlock.block)) {
					// Gate frame along the x axis
					if (((world.func_180495_p(new BlockPos((x + 3), (y - 2), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
							&& ((world.func_180495_p(new BlockPos((x - 3), (y - 2), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
									&& ((world.func_180495_p(new BlockPos((x + 3), (y + 0), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
											&& ((world.func_180495_p(new BlockPos((x - 3), (y + 0), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
													&& ((world.func_180495_p(new BlockPos((x + 3), (y + 2), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
															&& ((world.func_180495_p(new BlockPos((x - 3), (y + 2), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																	&& ((world.func_180495_p(new BlockPos((x + 3), (y + 4), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																			&& ((world.func_180495_p(new BlockPos((x - 3), (y + 4), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																					&& ((world.func_180495_p(new BlockPos((x + 5), (y + 4), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																							&& ((world.func_180495_p(new BlockPos((x - 5), (y + 4), (z + 0))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																									&& ((world.func_180495_p(new BlockPos((x - 0), (y + 3), (z + 0)))
																											.func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																											&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																													.orElse(new CreracesModVariables.PlayerVariables())).px == (0)
																													&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																															.orElse(new CreracesModVariables.PlayerVariables())).py == (0)
																															&& ((entity.getCapability(
																																	CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																																	.orElse(new CreracesModVariables.PlayerVariables())).pz == (0)))))))))))))))) {
						// Structure placement runs only on a server world; on a client the block
						// and capability steps below still run. With the bell at (10, 64, 20), the
						// x-axis gate's origin is (4, 61, 19).
						if (world instanceof ServerWorld) {
							// If the template cannot be found, the null check skips placement but
							// the bell is still converted and its position recorded.
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_overworld"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((x - 6), (y - 3), (z - 1)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						// The capability is read again after placement; the swap and the position
						// record happen only while all three stored coordinates are still zero.
						if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px == (0)
								&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py == (0)
										&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).pz == (0))))) {
							{
								// Builds the ToriBellBlock default state and copies over each
								// property of the current block that the new block also defines,
								// matched by name. A value the new property rejects throws, is
								// skipped silently and leaves that property at its default.
								BlockPos _bp = new BlockPos((x), (y), (z));
								BlockState _bs = ToriBellBlock.block.func_176223_P();
								BlockState _bso = world.func_180495_p(_bp);
								for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
									Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
									if (_property != null && _bs.func_177229_b(_property) != null)
										try {
											_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
										} catch (Exception e) {
										}
								}
								// The state is written before the coordinates are stored, so by
								// the time px, py and pz are set, the block at this spot has
								// already been converted.
								world.func_180501_a(_bp, _bs, 3);
							}
							{
								// Storing the bell's own coordinates normally makes px, py and pz
								// non-zero, which blocks a second overworld link until a
								// pocket-dimension bell clears them. A bell at x, y and z all zero
								// would leave them looking unset. Each field syncs to the client
								// on its own, so three syncs are sent.
								double _setval = x;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.px = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = y;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.py = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = z;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pz = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					// Gate frame along the z axis
					} else if (((world.func_180495_p(new BlockPos((x + 0), (y - 2), (z + 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
							&& ((world.func_180495_p(new BlockPos((x - 0), (y - 2), (z - 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
									&& ((world.func_180495_p(new BlockPos((x + 0), (y + 0), (z + 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
											&& ((world.func_180495_p(new BlockPos((x - 0), (y + 0), (z - 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
													&& ((world.func_180495_p(new BlockPos((x + 0), (y + 2), (z + 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
															&& ((world.func_180495_p(new BlockPos((x - 0), (y + 2), (z - 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																	&& ((world.func_180495_p(new BlockPos((x + 0), (y + 4), (z + 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																			&& ((world.func_180495_p(new BlockPos((x - 0), (y + 4), (z - 3))).func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																					&& ((world.func_180495_p(new BlockPos((x + 0), (y + 4), (z + 5)))
																							.func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																							&& ((world.func_180495_p(new BlockPos((x - 0), (y + 4), (z - 5)))
																									.func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																									&& ((world.func_180495_p(new BlockPos((x - 0), (y + 3), (z + 0)))
																											.func_177230_c() == WeatheredRedStrippedOakLogBlock.block)
																											&& ((entity.getCapability(
																													CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																													.orElse(new CreracesModVariables.PlayerVariables())).px == (0)
																													&& ((entity.getCapability(
																															CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																															.orElse(new CreracesModVariables.PlayerVariables())).py == (0)
																															&& ((entity.getCapability(
																																	CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
																																	null)
																																	.orElse(new CreracesModVariables.PlayerVariables())).pz == (0)))))))))))))))) {
						// The z-axis gate places the same template turned CLOCKWISE_90 from a
						// different origin; with the bell at (10, 64, 20) it starts at (11, 61,
						// 14).
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate_overworld"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((x + 1), (y - 3), (z - 6)),
										new PlacementSettings().func_186220_a(Rotation.CLOCKWISE_90).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
						// The swap and storage steps here match the x-axis branch, so a change to
						// one should be made to both.
						if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px == (0)
								&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py == (0)
										&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).pz == (0))))) {
							{
								BlockPos _bp = new BlockPos((x), (y), (z));
								BlockState _bs = ToriBellBlock.block.func_176223_P();
								BlockState _bso = world.func_180495_p(_bp);
								for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
									Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
									if (_property != null && _bs.func_177229_b(_property) != null)
										try {
											_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
										} catch (Exception e) {
										}
								}
								world.func_180501_a(_bp, _bs, 3);
							}
							{
								double _setval = x;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.px = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = y;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.py = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = z;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pz = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				} else if ((world.func_180495_p(new BlockPos((x), (y), (z))).func_177230_c() == ToriBellBlock.block)) {
					{
						Entity _ent = entity;
						// The dimension change runs only on the server and only for a
						// ServerPlayerEntity; other entities and the client skip it but still
						// reach the steps after this block. If the pocket_dimension world is not
						// registered, nextWorld is null and the player stays put.
						if (!_ent.field_70170_p.field_72995_K && _ent instanceof ServerPlayerEntity) {
							RegistryKey<World> destinationType = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
									new ResourceLocation("creraces", "pocket_dimension"));
							ServerWorld nextWorld = _ent.func_184102_h().func_71218_a(destinationType);
							// The player arrives one block above the position that nextWorld's
							// func_241135_u_ returns, keeping the current yaw and pitch. Abilities
							// and each active effect are then sent to the client again after the
							// move.
							if (nextWorld != null) {
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, (float) 0));
								((ServerPlayerEntity) _ent).func_200619_a(nextWorld, nextWorld.func_241135_u_().func_177958_n(), nextWorld.func_241135_u_().func_177956_o() + 1,
										nextWorld.func_241135_u_().func_177952_p(), _ent.field_70177_z, _ent.field_70125_A);
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) _ent).field_71075_bZ));
								for (EffectInstance effectinstance : ((ServerPlayerEntity) _ent).func_70651_bq()) {
									((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(_ent.func_145782_y(), effectinstance));
								}
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, 0, false));
							}
						}
					}
					// This call and the game mode change below run on both sides, whether or not
					// the move above happened.
					entity.func_189654_d(true);
					// The helper reads the game mode from the server player itself, or on the
					// client from the player list entry found by profile id. A missing entry or a
					// non-player gives false. Only players not in creative are switched to
					// ADVENTURE.
					if (new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity) == false && entity instanceof PlayerEntity) {
						((PlayerEntity) entity).func_71033_a(GameType.ADVENTURE);
					}
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Dimension.equals("ResourceKey[minecraft:dimension / creraces:pocket_dimension]")) {
				// In the pocket dimension, a weathered bell links to the overworld gate only while
				// the capability still holds a recorded position; if px, py and pz are all zero,
				// the click does nothing.
				if ((world.func_180495_p(new BlockPos((x), (y), (z))).func_177230_c() == WeatheredToriBellBlock.block)) {
					if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px != (0))
							|| (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).py != (0))
									|| ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).pz != (0)))) {
						{
							// Conversion reuses the property-copy steps from the overworld branch.
							// It must come before the writes below, because they store into the
							// tile entity found at this spot after the swap.
							BlockPos _bp = new BlockPos((x), (y), (z));
							BlockState _bs = ToriBellBlock.block.func_176223_P();
							BlockState _bso = world.func_180495_p(_bp);
							for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
								Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
								if (_property != null && _bs.func_177229_b(_property) != null)
									try {
										_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
									} catch (Exception e) {
									}
							}
							world.func_180501_a(_bp, _bs, 3);
						}
						// Keep the stored overworld position in the bell's tile data
						if (!world.func_201670_d()) {
							// These three writes copy the recorded overworld coordinates into the
							// tile data under px, py and pz. They must run before the capability
							// is zeroed, or zeros would be stored. Each runs only on the server
							// and is skipped if the block has no tile entity. The update call is
							// given the same state as both old and new.
							BlockPos _bp = new BlockPos((x), (y), (z));
							TileEntity _tileEntity = world.func_175625_s(_bp);
							BlockState _bs = world.func_180495_p(_bp);
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a("px", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).px);
							if (world instanceof World)
								((World) world).func_184138_a(_bp, _bs, _bs, 3);
						}
						if (!world.func_201670_d()) {
							BlockPos _bp = new BlockPos((x), (y), (z));
							TileEntity _tileEntity = world.func_175625_s(_bp);
							BlockState _bs = world.func_180495_p(_bp);
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a("py", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).py);
							if (world instanceof World)
								((World) world).func_184138_a(_bp, _bs, _bs, 3);
						}
						if (!world.func_201670_d()) {
							BlockPos _bp = new BlockPos((x), (y), (z));
							TileEntity _tileEntity = world.func_175625_s(_bp);
							BlockState _bs = world.func_180495_p(_bp);
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a("pz", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).pz);
							if (world instanceof World)
								((World) world).func_184138_a(_bp, _bs, _bs, 3);
						}
						{
							// Zeroing the three fields lets the player link another overworld
							// gate; the recorded position now lives only in this bell's tile data.
							double _setval = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.px = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.py = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.pz = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The pocket-side gate uses the kitsune_gate template with no rotation;
						// with the bell at (10, 64, 20) its origin is (9, 61, 14).
						if (world instanceof ServerWorld) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("creraces", "kitsune_gate"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, new BlockPos((x - 1), (y - 3), (z - 6)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
										((World) world).field_73012_v);
							}
						}
					}
				} else if ((world.func_180495_p(new BlockPos((x), (y), (z))).func_177230_c() == ToriBellBlock.block)) {
					{
						Entity _ent = entity;
						// The return trip mirrors the outbound one but targets
						// World.field_234918_g_. The player first arrives above that world's
						// func_241135_u_ position, and the block below then moves them to the
						// stored coordinates.
						if (!_ent.field_70170_p.field_72995_K && _ent instanceof ServerPlayerEntity) {
							RegistryKey<World> destinationType = World.field_234918_g_;
							ServerWorld nextWorld = _ent.func_184102_h().func_71218_a(destinationType);
							if (nextWorld != null) {
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, (float) 0));
								((ServerPlayerEntity) _ent).func_200619_a(nextWorld, nextWorld.func_241135_u_().func_177958_n(), nextWorld.func_241135_u_().func_177956_o() + 1,
										nextWorld.func_241135_u_().func_177952_p(), _ent.field_70177_z, _ent.field_70125_A);
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) _ent).field_71075_bZ));
								for (EffectInstance effectinstance : ((ServerPlayerEntity) _ent).func_70651_bq()) {
									((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(_ent.func_145782_y(), effectinstance));
								}
								((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, 0, false));
							}
						}
					}
					// Move the player to the position stored in the bell's tile data
					{
						// The position comes from the bell's tile data. Each coordinate uses its
						// own copy of the same lookup, which returns -1 when no tile entity
						// exists. For a gate recorded at (10, 64, 20) the player is placed at (10,
						// 61, 20), the same y-3 level used for the gate template's origin. With no
						// tile entity they go to (-1, -4, -1).
						Entity _ent = entity;
						_ent.func_70634_a(new Object() {
							public double getValue(IWorld world, BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(world, new BlockPos((x), (y), (z)), "px"),
								new Object() {
									public double getValue(IWorld world, BlockPos pos, String tag) {
										TileEntity tileEntity = world.func_175625_s(pos);
										if (tileEntity != null)
											return tileEntity.getTileData().func_74769_h(tag);
										return -1;
									}
								}.getValue(world, new BlockPos((x), (y), (z)), "py")
										- 3,
								new Object() {
									public double getValue(IWorld world, BlockPos pos, String tag) {
										TileEntity tileEntity = world.func_175625_s(pos);
										if (tileEntity != null)
											return tileEntity.getTileData().func_74769_h(tag);
										return -1;
									}
								}.getValue(world, new BlockPos((x), (y), (z)), "pz"));
						// Server players also get the same absolute coordinates through their
						// connection, with their current yaw and pitch and an empty set of
						// relative flags, which sends the new position to the client.
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
									new Object() {
										public double getValue(IWorld world, BlockPos pos, String tag) {
											TileEntity tileEntity = world.func_175625_s(pos);
											if (tileEntity != null)
												return tileEntity.getTileData().func_74769_h(tag);
											return -1;
										}
									}.getValue(world, new BlockPos((x), (y), (z)), "px"),
									new Object() {
										public double getValue(IWorld world, BlockPos pos, String tag) {
											TileEntity tileEntity = world.func_175625_s(pos);
											if (tileEntity != null)
												return tileEntity.getTileData().func_74769_h(tag);
											return -1;
										}
									}.getValue(world, new BlockPos((x), (y), (z)), "py")
											- 3,
									new Object() {
										public double getValue(IWorld world, BlockPos pos, String tag) {
											TileEntity tileEntity = world.func_175625_s(pos);
											if (tileEntity != null)
												return tileEntity.getTileData().func_74769_h(tag);
											return -1;
										}
									}.getValue(world, new BlockPos((x), (y), (z)), "pz"), _ent.field_70177_z,
									_ent.field_70125_A, Collections.emptySet());
						}
					}
					// Same game mode check as on the outbound trip, but a non-creative player is
					// set to SURVIVAL on return, reversing the ADVENTURE switch made when
					// entering.
					if (new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.func_201670_d()) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((AbstractClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity) == false && entity instanceof PlayerEntity) {
						((PlayerEntity) entity).func_71033_a(GameType.SURVIVAL);
					}
				}
			}
		} else {
			// Any race other than 17 gets only feedback: on the server the text goes to the player
			// as a status message.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("§bPling"), (true));
			}
			// On the server the pling plays at the bell for nearby players, with no player
			// excluded. Otherwise the world is cast to World and the sound plays locally at the
			// same spot.
			if (world instanceof World && !((World) world).func_201670_d()) {
				((World) world).func_184133_a(null, new BlockPos((x), (y), (z)),
						(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.pling")),
						SoundCategory.BLOCKS, (float) 1, (float) 1);
			} else {
				((World) world).func_184134_a((x), (y), (z),
						(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.pling")),
						SoundCategory.BLOCKS, (float) 1, (float) 1, false);
			}
		}
	}
}
