/*
 * Adds one brewing recipe during common setup. A stack whose item is Items.field_151068_bn, brewed
 * with a PufferfishJuiceMixItem.block ingredient, gives a new PufferfishJuiceItem.block stack.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.item.PufferfishJuiceItem;
import mc.sayda.creraces.item.PufferfishJuiceMixItem;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@CreracesModElements.ModElement.Tag
public class PufferfishJuiceRecipeBrewingRecipe extends CreracesModElements.ModElement {
	public PufferfishJuiceRecipeBrewingRecipe(CreracesModElements instance) {
		// Sort id 725 places this element after lower ids, such as 276, in the sorted element
		// list.
		super(instance, 725);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		BrewingRecipeRegistry.addRecipe(new CustomBrewingRecipe());
	}

	public static class CustomBrewingRecipe implements IBrewingRecipe {
		@Override
		public boolean isInput(ItemStack input) {
			// Checks only the stack's item, so any potion data on the input stack does not affect
			// the match.
			return input.func_77973_b() == Items.field_151068_bn;
		}

		@Override
		public boolean isIngredient(ItemStack ingredient) {
			return ingredient.func_77973_b() == PufferfishJuiceMixItem.block;
		}

		@Override
		public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
			// getOutput repeats both checks itself and returns ItemStack.field_190927_a for any
			// pair that does not match.
			if (isInput(input) && isIngredient(ingredient))
				return new ItemStack(PufferfishJuiceItem.block);
			return ItemStack.field_190927_a;
		}
	}
}
