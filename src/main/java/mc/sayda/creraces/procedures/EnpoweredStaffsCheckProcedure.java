/*
 * For an entity whose IsRace is 12, picks the element effect that matches the held air, empowered
 * air, earth or water staff. It removes every other element effect, keeps the chosen one topped
 * up, and swaps the air staff between its plain and empowered item according to Mana. Holding any
 * other item, or not being a living entity, returns before any effect changes.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.item.AirStaffItem;
import mc.sayda.creraces.item.EarthStaffItem;
import mc.sayda.creraces.item.EmpoweredAirStaffItem;
import mc.sayda.creraces.item.WaterStaffItem;
import mc.sayda.creraces.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces.potion.WaterElementEffectPotionEffect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;

public class EnpoweredStaffsCheckProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only the entity is required; if its key is missing the procedure logs and returns, and a
		// null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure EnpoweredStaffsCheck!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Runs while an Elf holds an elemental staff selected: the staff activates its element (the element effect that
		// the Elf's A1 reads, one element at a time), and the air staff shows whether it is empowered: it is when the Elf
		// has the Mana its empowered power costs (40).
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 12)
			return;
		ItemStack held = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
		// Stays null for any other item, which ends the call below.
		Effect element = null;
		if (held.func_77973_b() == AirStaffItem.block || held.func_77973_b() == EmpoweredAirStaffItem.block)
			element = AirElementEffectPotionEffect.potion;
		else if (held.func_77973_b() == EarthStaffItem.block)
			element = EarthElementEffectPotionEffect.potion;
		else if (held.func_77973_b() == WaterStaffItem.block)
			element = WaterElementEffectPotionEffect.potion;
		if (element == null || !(entity instanceof LivingEntity))
			return;
		// Removing the other three first leaves a single element effect active. Fire is in the
		// list only to be removed, since no staff here selects it.
		for (Effect other : new Effect[]{AirElementEffectPotionEffect.potion, EarthElementEffectPotionEffect.potion, FireElementEffectPotionEffect.potion,
				WaterElementEffectPotionEffect.potion})
			if (other != element && ((LivingEntity) entity).func_70644_a(other))
				((LivingEntity) entity).func_195063_d(other);
		// The effect is reapplied for 60 ticks at amplifier 0, with no ambient flag or particles,
		// only when it is absent or has under 20 ticks left. Run each tick, this renews it about
		// every 40 ticks instead of every call.
		if (!((LivingEntity) entity).func_70644_a(element) || ((LivingEntity) entity).func_70660_b(element).func_76459_b() < 20)
			((LivingEntity) entity).func_195064_c(new EffectInstance(element, (int) 60, (int) 0, (false), (false)));
		boolean empowered = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana >= 40;
		// Example: a plain air staff with 40 or more Mana becomes the empowered staff, and an
		// empowered staff with 39 becomes plain. A new single-item stack replaces the held one,
		// and the player's inventory is marked changed.
		if (held.func_77973_b() == AirStaffItem.block && empowered || held.func_77973_b() == EmpoweredAirStaffItem.block && !empowered) {
			ItemStack _setstack = new ItemStack(empowered ? EmpoweredAirStaffItem.block : AirStaffItem.block);
			_setstack.func_190920_e(1);
			((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
			if (entity instanceof ServerPlayerEntity)
				((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
		}
	}
}
