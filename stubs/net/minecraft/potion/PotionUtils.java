// Stand-in for Minecraft (not the real game): reads and writes the potion type kept in a stack's NBT ("Potion").
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
	public static ItemStack func_185188_a(ItemStack stack, Potion potion) {
		// The empty potion is written as a tag; the game removes the tag.
		stack.func_196082_o().func_74778_a("Potion", potion == null ? "minecraft:empty" : potion.getRegistryName().toString());
		return stack;
	}

	public static Potion func_185191_c(ItemStack stack) {
		if (stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b("Potion"))
			return Potions.field_185229_a;
		String name = stack.func_77978_p().func_74779_i("Potion");
		for (Potion vanilla : Potions.ALL)
			if (vanilla.getRegistryName().toString().equals(name))
				return vanilla;
		Potion potion = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(name));
		return potion == null ? Potions.field_185229_a : potion;
	}
}
