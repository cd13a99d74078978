/*
 * Charges 400 Mana from the player-variables capability to turn what an entity with IsRace 9.3
 * holds into dryad items, or to send it to the creraces:pocket_dimension world. Before any Mana
 * check, holding Items.field_151069_bo swaps one of that item for a DryadSapItem at no cost. With
 * enough Mana, three outcomes are tried in a fixed order: holding Items.field_151153_ao, then
 * func_225608_bj_, then holding Items.field_151014_N. The first match runs and deducts the cost
 * once. With too little Mana, a message is shown instead.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.DryadAppleItem;
import mc.sayda.creraces.item.DryadSapItem;
import mc.sayda.creraces.item.GoldenDryadAppleItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SPlaySoundEventPacket;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.ItemHandlerHelper;

public class DryadLogCoreApplyBlessingProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DryadLogCoreApplyBlessing!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The value 400 serves as both the threshold and the amount taken by every deduction.
		double manacost = 0;
		manacost = 400;
		// This swap ignores race and Mana and runs before both are checked. A living entity that
		// is not a PlayerEntity passes the test but gets nothing removed or given.
		if ((entity instanceof LivingEntity
				? ((LivingEntity) entity).func_184614_ca()
				: ItemStack.field_190927_a).func_77973_b() == Items.field_151069_bo) {
			if (entity instanceof PlayerEntity) {
				// The predicate matches by item only, and the count of 1 limits removal to a
				// single matching item.
				ItemStack _stktoremove = new ItemStack(Items.field_151069_bo);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(),
						(int) (1), ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			if (entity instanceof PlayerEntity) {
				// Forge's giveItemToPlayer adds the sap to the inventory and drops it in the world
				// if there is no room.
				ItemStack _setstack = new ItemStack(DryadSapItem.block);
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		// A Mana of 650 passes and leaves 250 after a conversion; 399 falls through to the
		// message. A passing entity whose race is not 9.3 matches no branch and pays nothing.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Mana) >= (manacost)) {
			// This check comes first, so an entity that holds this item and is also in the
			// func_225608_bj_ state gets the golden result.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) && ((entity instanceof LivingEntity
							? ((LivingEntity) entity).func_184614_ca()
							: ItemStack.field_190927_a).func_77973_b() == Items.field_151153_ao))) {
				if (entity instanceof LivingEntity) {
					ItemStack _setstack = new ItemStack(GoldenDryadAppleItem.block);
					// The new stack copies the held count, so 5 held items become 5
					// GoldenDryadAppleItem for a single 400 charge.
					_setstack.func_190920_e((int) (entity instanceof LivingEntity
							? ((LivingEntity) entity).func_184614_ca()
							: ItemStack.field_190927_a).func_190916_E());
					((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
				}
				{
					// The reduced value is written only inside ifPresent, so nothing is stored
					// without the capability. syncPlayerVariables follows each write.
					double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).Mana) - (manacost);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Mana = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// This branch puts one DryadAppleItem into the main hand in place of whatever
				// stack was there, whether a full stack or an empty hand.
				if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) && entity.func_225608_bj_())) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(DryadAppleItem.block);
						_setstack.func_190920_e((int) 1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).Mana) - (manacost);
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Mana = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// This is the last option. It gives one DryadAppleItem through
					// giveItemToPlayer and leaves the held item in place, then transfers a
					// server-side ServerPlayerEntity.
					if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3)
							&& ((entity instanceof LivingEntity
									? ((LivingEntity) entity).func_184614_ca()
									: ItemStack.field_190927_a).func_77973_b() == Items.field_151014_N))) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(DryadAppleItem.block);
							_setstack.func_190920_e((int) 1);
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
						}
						if (!(entity.field_70170_p.field_72995_K)
								&& ((entity instanceof ServerPlayerEntity) && !entity.field_70170_p.field_72995_K)) {
							// If the server has no world under this key, nextWorld is null and the
							// transfer is skipped. The apple, the func_189654_d call and the Mana
							// charge still apply.
							RegistryKey<World> destinationType = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
									new ResourceLocation("creraces:pocket_dimension"));
							ServerWorld nextWorld = ((entity instanceof ServerPlayerEntity)
									? entity.func_184102_h().func_71218_a(destinationType)
									: null);
							if (nextWorld != null) {
								((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SChangeGameStatePacket(
										SChangeGameStatePacket.field_241768_e_, (float) (0)));
								((ServerPlayerEntity) entity)
										.func_200619_a(nextWorld, nextWorld.func_241135_u_().func_177958_n(),
												(nextWorld.func_241135_u_().func_177956_o() + 1),
												nextWorld.func_241135_u_().func_177952_p(), entity.field_70177_z,
												entity.field_70125_A);
								((ServerPlayerEntity) entity).field_71135_a.func_147359_a(
										new SPlayerAbilitiesPacket(((ServerPlayerEntity) entity).field_71075_bZ));
								// As with the overworld transfer, abilities, each active effect
								// and sound 1032 are sent after landing one block above the
								// destination's func_241135_u_ position.
								for (EffectInstance effect : ((ServerPlayerEntity) entity).func_70651_bq())
									((ServerPlayerEntity) entity).field_71135_a.func_147359_a(
											new SPlayEntityEffectPacket(entity.func_145782_y(), effect));
								((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlaySoundEventPacket(
										1032, new BlockPos(0, 0, 0), (int) 0, (false)));
							}
						}
						// Disable gravity for the entity after the pocket dimension transfer
						entity.func_189654_d((true));
						{
							double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).Mana) - (manacost);
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Mana = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		} else {
			// The message goes only to a PlayerEntity whose world is not client side, with true
			// passed as the second argument. A non-player entity that is short of Mana gets
			// nothing.
			if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not enough Mana!"), (true));
			}
		}
	}
}
