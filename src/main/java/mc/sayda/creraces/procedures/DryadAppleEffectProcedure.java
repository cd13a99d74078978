/*
 * Gives a living entity an EffectInstance and, when the entity's stored IsRace equals 9.3 and its
 * stored dx, dy and dz are all nonzero, moves it back to those saved coordinates. Every value is
 * read from the player-variables capability, freshly on each access, with a new PlayerVariables as
 * the fallback. If the stored Dimension text matches the overworld key, the entity is moved within
 * its current world. Otherwise a server player is first sent to the overworld and then moved to
 * the same coordinates.
 */
package mc.sayda.creraces.procedures;

import java.util.Collections;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DryadAppleEffectProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value returns early, but the warning is logged only when the key is missing
		// altogether. An entry that is present but null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DryadAppleEffect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The effect is applied to any living entity before the race check, so it is given even
		// when no move follows. The constructor arguments set 80 ticks at amplifier 1.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity)
					.func_195064_c(new EffectInstance(Effects.field_76428_l, (int) 80, (int) 1));
		// This branch needs IsRace exactly 9.3, Dimension equal to that exact overworld text, and
		// dx, dy and dz each nonzero. A saved value of exactly 0 on any axis, such as dx 0, rules
		// out the move in both branches.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3)
				&& ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Dimension)
								.equals("ResourceKey[minecraft:dimension / minecraft:overworld]"))
						&& ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dx) != 0
								&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).dy) != 0
								&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).dz) != 0)))) {
			{
				Entity _ent = entity;
				// The target is dx unchanged, dy minus 1 and floor(dz) minus 1. For dx 10.5, dy 64
				// and dz -20.3 that gives (10.5, 63, -22); only dz is floored.
				_ent.func_70634_a(
						((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dx) + 0,
						((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy) - 1,
						Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dz)) - 1);
				// A server player also gets the same coordinates through field_71135_a, with its
				// current rotation fields and an empty set. Any change to the offsets must be made
				// in both calls.
				if (_ent instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
							((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dx) + 0,
							((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dy) - 1,
							Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dz)) - 1,
							_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
				}
			}
		} else {
			// The same race and nonzero coordinates are required here, but with a Dimension that
			// differs from the overworld text. With race 9.3 and any zero coordinate, neither
			// branch runs and only the effect remains.
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3)
					&& (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Dimension)
									.equals("ResourceKey[minecraft:dimension / minecraft:overworld]")
							&& ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dx) != 0
									&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).dy) != 0
									&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).dz) != 0)))) {
				// Bring the player back to the overworld before moving to the stored position
				if (!(entity.field_70170_p.field_72995_K)
						&& ((entity instanceof ServerPlayerEntity) && !entity.field_70170_p.field_72995_K)) {
					// The transfer runs only off the client side and only for a
					// ServerPlayerEntity. The destination key World.field_234918_g_ is looked up
					// through func_184102_h().func_71218_a, and a null world skips the whole
					// transfer.
					RegistryKey<World> destinationType = World.field_234918_g_;
					ServerWorld nextWorld = ((entity instanceof ServerPlayerEntity)
							? entity.func_184102_h().func_71218_a(destinationType)
							: null);
					// The player is placed one block above the destination's func_241135_u_
					// position. Abilities, one SPlayEntityEffectPacket per active effect, and
					// sound event 1032 are then sent again after the world change.
					if (nextWorld != null) {
						((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SChangeGameStatePacket(
								SChangeGameStatePacket.field_241768_e_, (float) (0)));
						((ServerPlayerEntity) entity).func_200619_a(nextWorld, nextWorld.func_241135_u_().func_177958_n(),
								(nextWorld.func_241135_u_().func_177956_o() + 1),
								nextWorld.func_241135_u_().func_177952_p(), entity.field_70177_z, entity.field_70125_A);
						((ServerPlayerEntity) entity).field_71135_a
								.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) entity).field_71075_bZ));
						for (EffectInstance effect : ((ServerPlayerEntity) entity).func_70651_bq())
							((ServerPlayerEntity) entity).field_71135_a
									.func_147359_a(new SPlayEntityEffectPacket(entity.func_145782_y(), effect));
						((ServerPlayerEntity) entity).field_71135_a.func_147359_a(
								new SPlaySoundEventPacket(1032, new BlockPos(0, 0, 0), (int) 0, (false)));
					}
				}
				{
					// This move runs whether or not the transfer happened. A non-player entity, a
					// client-side call or a null destination world still ends at the stored
					// coordinates in the entity's current world.
					Entity _ent = entity;
					_ent.func_70634_a(
							((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dx) + 0,
							((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dy) - 1,
							Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).dz)) - 1);
					if (_ent instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
								((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).dx) + 0,
								((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).dy) - 1,
								Math.floor(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).dz)) - 1,
								_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
					}
				}
			}
		}
	}
}
