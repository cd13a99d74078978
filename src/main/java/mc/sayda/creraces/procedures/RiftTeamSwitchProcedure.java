/*
 * Cycles an entity's Rift team through none, blue and red, and refuses to change it while a Rift
 * game is running. The procedure reads the world-wide RiftGame flag and the entity's RiftTeam
 * capability value. It then tells a player the new team, writes the next value back and syncs it.
 * Team values go from 0 to 1, from 1 to 2, and from any other value back to 0.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class RiftTeamSwitchProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A world key mapped to null returns quietly; only a key missing from the map logs a
		// warning before returning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure RiftTeamSwitch!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure RiftTeamSwitch!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (!CreracesModVariables.MapVariables.get(world).RiftGame) {
			// If the entity has no player-variables capability, the read falls back to a fresh
			// PlayerVariables while the ifPresent write below does nothing, so the team stays
			// unchanged.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam == 0) {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("You're now part of the \u00A79Blue \u00A7fTeam!"), (false));
				{
					double _setval = 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CreracesModVariables.PlayerVariables) capability).RiftTeam = _setval;
						((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).RiftTeam == 1) {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("You're now part of the \u00A74Red \u00A7fTeam!"), (false));
				{
					double _setval = 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CreracesModVariables.PlayerVariables) capability).RiftTeam = _setval;
						((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			} else {
				// Any RiftTeam other than exactly 0 or 1, such as 2 or 1.5, lands here and is
				// reset to 0.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("You're now part of the \u00A77None \u00A7fTeam!"), (false));
				{
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CreracesModVariables.PlayerVariables) capability).RiftTeam = _setval;
						((CreracesModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// While RiftGame is set, no team value is read or changed; only a player entity gets
			// the refusal message.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("You cannot switch Team while a RiftGame is active!"), (false));
		}
	}
}
