// Stand-in for Forge (not the real Forge): the brewing recipes the mod adds, and a brewing stand's brew: each of the
// three bottle slots that a recipe accepts with the ingredient becomes that recipe's output, and one ingredient is used.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BrewingRecipeRegistry {
	/**
	 * Mod recipes only; Forge's also holds vanilla brewing.
	 */
	private static final List<IBrewingRecipe> recipes = new ArrayList<>();

	public static boolean addRecipe(IBrewingRecipe recipe) {
		return recipes.add(recipe);
	}

	/** The output of the first recipe that brews this input with this ingredient; empty if none does. */
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		if (input.func_190926_b() || input.func_190916_E() != 1)
			return ItemStack.field_190927_a;
		for (IBrewingRecipe recipe : recipes) {
			ItemStack output = recipe.getOutput(input, ingredient);
			if (!output.func_190926_b())
				return output;
		}
		return ItemStack.field_190927_a;
	}

	public static boolean canBrew(ItemStack[] inputs, ItemStack ingredient, int[] inputIndexes) {
		if (ingredient.func_190926_b())
			return false;
		for (int i : inputIndexes)
			if (!getOutput(inputs[i], ingredient).func_190926_b())
				return true;
		return false;
	}

	/** brewPotions: turns the bottles in the given slots into their outputs, and uses up one ingredient. */
	public static void brewPotions(ItemStack[] inputs, ItemStack ingredient, int[] inputIndexes) {
		if (!canBrew(inputs, ingredient, inputIndexes))
			return;
		for (int i : inputIndexes) {
			ItemStack output = getOutput(inputs[i], ingredient);
			if (!output.func_190926_b())
				inputs[i] = output;
		}
		// Forge's brewPotions leaves the ingredient alone.
		ingredient.func_190918_g(1);
	}
}
