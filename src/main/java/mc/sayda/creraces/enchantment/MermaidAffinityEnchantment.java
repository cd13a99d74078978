/*
 * Registers a single enchantment named "mermaid_affinity" through the mod's element list. The
 * static holder field receives the registered object, and the inner class fixes rarity, category
 * and a constant answer for each override.
 */
package mc.sayda.creraces.enchantment;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class MermaidAffinityEnchantment extends CreracesModElements.ModElement {
	/**
	 * Forge injects the registered enchantment here after registry events; before that the field
	 * is null.
	 */
	@ObjectHolder("creraces:mermaid_affinity")
	public static final Enchantment enchantment = null;

	public MermaidAffinityEnchantment(CreracesModElements instance) {
		super(instance, 1468);
	}

	@Override
	public void initElements() {
		// Queues a supplier, so construction waits until the element list is consumed.
		elements.enchantments.add(() -> new CustomEnchantment(EquipmentSlotType.MAINHAND).setRegistryName("mermaid_affinity"));
	}

	public static class CustomEnchantment extends Enchantment {
		public CustomEnchantment(EquipmentSlotType... slots) {
			super(Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR_HEAD, slots);
		}

		@Override
		public int func_77319_d() {
			return 1;
		}

		@Override
		public int func_77325_b() {
			return 1;
		}

		@Override
		public boolean func_185261_e() {
			return true;
		}

		@Override
		public boolean func_190936_d() {
			return false;
		}

		@Override
		public boolean isAllowedOnBooks() {
			return false;
		}

		@Override
		public boolean func_230310_i_() {
			return false;
		}

		@Override
		public boolean func_230309_h_() {
			return false;
		}
	}
}
