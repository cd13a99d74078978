// Stand-in for Minecraft (not the real game): reads the enchantments kept in a stack's NBT ("Enchantments": id -> level).
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
	/** getEnchantmentLevel: the level of that enchantment on the stack, 0 without it. */
	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (enchantment == null || stack.func_190926_b() || stack.func_77978_p() == null)
			return 0;
		return stack.func_77978_p().func_74775_l("Enchantments").func_74762_e(String.valueOf(enchantment.getRegistryName()));
	}

	/** Puts an enchantment of that level on the stack (as ItemStack.addEnchantment does). */
	public static void addEnchantment(ItemStack stack, Enchantment enchantment, int level) {
		net.minecraft.nbt.CompoundNBT tag = stack.func_196082_o();
		net.minecraft.nbt.CompoundNBT enchantments = tag.func_74775_l("Enchantments");
		enchantments.func_74768_a(String.valueOf(enchantment.getRegistryName()), level);
		tag.func_218657_a("Enchantments", enchantments);
	}
}
