/*
 * Adds one brewing recipe during common setup. It accepts an input whose item is one of three
 * Items constants and whose PotionUtils.func_185191_c result is Potions.field_185233_e, plus an
 * Items.field_151061_bv ingredient. It gives a stack of the same item carrying
 * RevealingPotion.potionType.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.potion.RevealingPotion;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@CreracesModElements.ModElement.Tag
public class RevealingRecipeBrewingRecipe extends CreracesModElements.ModElement {
	public RevealingRecipeBrewingRecipe(CreracesModElements instance) {
		// Sort id 1377 is the highest of the three recipe elements here, so this element comes
		// last of them after sorting.
		super(instance, 1377);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		BrewingRecipeRegistry.addRecipe(new CustomBrewingRecipe());
	}

	public static class CustomBrewingRecipe implements IBrewingRecipe {
		@Override
		public boolean isInput(ItemStack input) {
			Item inputItem = input.func_77973_b();
			// Both tests must pass. A matching item with any other potion value, or a matching
			// potion on another item, is rejected.
			return (inputItem == Items.field_151068_bn || inputItem == Items.field_185155_bH
					|| inputItem == Items.field_185156_bI) && PotionUtils.func_185191_c(input) == Potions.field_185233_e;
		}

		@Override
		public boolean isIngredient(ItemStack ingredient) {
			return ingredient.func_77973_b() == Items.field_151061_bv;
		}

		@Override
		public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
			if (isInput(input) && isIngredient(ingredient))
				return PotionUtils.func_185188_a(new ItemStack(input.func_77973_b()), RevealingPotion.potionType);
			return ItemStack.field_190927_a;
		}
	}
}
