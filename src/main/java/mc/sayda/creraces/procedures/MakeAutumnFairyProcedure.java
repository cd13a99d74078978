/*
 * Turns the given entity into the autumn-fairy race. It stores race code 5.5 in both race slots
 * and size 0.2 in the player-variable capability, then runs server commands that scale the entity
 * and give it two wing types, and grants the played_autumn_fairy advancement. Values go into the
 * capability first because the width and height commands read Size back from it. The first-choice
 * branch (survival mode, teleport to the overworld spawn and a broadcast) needs HasChoosenRace to
 * still be false, so it must stay ahead of the final write that sets the flag true. Each run also
 * takes one race-selection item from a player.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MakeAutumnFairyProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns, while a key that is present with a null value
		// returns without logging; both world and entity must be non-null to continue.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure MakeAutumnFairy!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure MakeAutumnFairy!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195061_cb();
		{
			double _setval = 5.5;
			// Each field is written through ifPresent and synced on its own, so an entity without
			// the capability is left unchanged and nothing is synced.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 5.5;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0.2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Size = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			Entity _ent = entity;
			// Commands run only when the entity's world is server side and a server is reachable,
			// through the entity's own command source at level 4. With Size 0.2 the text becomes
			// "scale set pehkui:width 0.2 " followed by the entity's name; if the capability is
			// absent, Size is read from a fresh PlayerVariables instead.
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:width " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).Size
										+ " " + entity.func_200200_C_().getString());
			}
		}
		{
			Entity _ent = entity;
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:height " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).Size
										+ " " + entity.func_200200_C_().getString());
			}
		}
		{
			// Motion scale is a fixed 0.5 and does not follow Size.
			Entity _ent = entity;
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"scale set pehkui:motion 0.5 " + entity.func_200200_C_().getString());
			}
		}
		{
			// Both wing commands run, one after the other; here the name comes before the wing id,
			// unlike the scale commands, where it comes last.
			Entity _ent = entity;
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"wings give " + entity.func_200200_C_().getString() + " wings:monarch_butterfly_wings");
			}
		}
		{
			Entity _ent = entity;
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL()
						.func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4),
								"wings give " + entity.func_200200_C_().getString() + " wings:autumn_wings");
			}
		}
		if (entity instanceof ServerPlayerEntity) {
			// Each criterion not yet met is awarded one at a time, so the advancement ends
			// complete; if it is already done, nothing is awarded.
			Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("creraces:played_autumn_fairy"));
			AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
			if (!_ap.func_192105_a())
				for (String _criterion : _ap.func_192107_d())
					((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criterion);
		}
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).field_71075_bZ.field_75101_c = !entity.func_203008_ap();
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71016_p();
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
		// HasChoosenRace is read before it is set true at the end, so this branch runs only on the
		// first race choice; IsRace was set to 5.5 above, so the second test holds whenever the
		// capability exists.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace
				&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71033_a(GameType.SURVIVAL);
			// Send the player to the overworld spawn point
			{
				Entity _ent = entity;
				// The target is the overworld spawn point raised by one block, keeping the current
				// yaw and pitch; entities that are not server players, and a missing overworld,
				// are skipped.
				if (!_ent.field_70170_p.field_72995_K && _ent instanceof ServerPlayerEntity) {
					RegistryKey<World> destinationType = World.field_234918_g_;
					ServerWorld nextWorld = _ent.func_184102_h().func_71218_a(destinationType);
					if (nextWorld != null) {
						((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SChangeGameStatePacket(SChangeGameStatePacket.field_241768_e_, 0));
						((ServerPlayerEntity) _ent)
								.func_200619_a(nextWorld, (nextWorld.func_241135_u_().func_177958_n()),
										(nextWorld.func_241135_u_().func_177956_o()+1), (nextWorld.func_241135_u_().func_177952_p()), _ent.field_70177_z,
										_ent.field_70125_A);
						((ServerPlayerEntity) _ent).field_71135_a
						.func_147359_a(new SPlayerAbilitiesPacket(((ServerPlayerEntity) _ent).field_71075_bZ));
				// After the move, the client is resent each active effect and then a sound event,
				// so its state matches the server.
				for (EffectInstance _effectinstance : ((ServerPlayerEntity) _ent).func_70651_bq())
					((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(_ent.func_145782_y(), _effectinstance));
				((ServerPlayerEntity) _ent).field_71135_a.func_147359_a(new SPlaySoundEventPacket(1032, BlockPos.field_177992_a, 0, false));
					}
				}
			}
			// The announcement goes to every player as a system message, only from the server side
			// and only when a running server is found.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent((entity.func_145748_c_().getString() + " is now a Autumn Fairy")),
							ChatType.SYSTEM, (Util.field_240973_b_));
			}
		}
		{
			// This is written last so later calls skip the first-choice branch above.
			boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Take away one race selection item
		if (entity instanceof PlayerEntity) {
			// Removes at most one item matching RaceSelectItem.block from the player's inventory,
			// compared by item only; if none is present, nothing is removed.
			ItemStack _setstack = new ItemStack(RaceSelectItem.block, (int) (1));
			((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(), 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
