package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ElfAllowProcedure {
	/**
	 * This returns true only for race 12. A missing or null entity gives false.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ElfAllow!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The elemental staffs answer only to Elves (race 12): anyone else is refused, and a staff that one carries
		// (itemstack, given when the staff ticks in an inventory) drops out of it.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12)
			return true;
		// The item drop and message happen only on the server side, and the client gets a silent
		// false.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
			// A missing or non-ItemStack "itemstack" becomes empty, so nothing drops.
			ItemStack itemstack = dependencies.get("itemstack") instanceof ItemStack ? (ItemStack) dependencies.get("itemstack") : ItemStack.field_190927_a;
			if (!itemstack.func_190926_b()) {
				// The copy is dropped before the stack is shrunk to 0. In the reverse order the
				// copy would be empty.
				entity.func_199701_a_(itemstack.func_77946_l());
				itemstack.func_190920_e(0);
			}
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7cOnly an Elf can use this staff!"), (true));
		}
		return false;
	}
}
