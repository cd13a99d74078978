/*
 * Defines summoned_dirt, a soft dirt-like block that is dug with a shovel and leaves nothing
 * behind when broken. Its item has no creative tab.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class SummonedDirtBlock extends CreracesModElements.ModElement {
	/**
	 * Null until Forge injects the registered block. The item supplier reads it.
	 */
	@ObjectHolder("creraces:summoned_dirt")
	public static final Block block = null;

	public SummonedDirtBlock(CreracesModElements instance) {
		super(instance, 129);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The null group keeps the item out of the creative menus.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Earth material with ground sound, hardness and resistance 0.5, no light. A shovel of
			// harvest level 0 is its tool.
			super(Block.Properties.func_200945_a(Material.field_151578_c).func_200947_a(SoundType.field_185849_b).func_200948_a(0.5f, 0.5f).func_235838_a_(s -> 0)
					.harvestLevel(0).harvestTool(ToolType.SHOVEL));
			setRegistryName("summoned_dirt");
		}

		// Summoned dirt is made by magic and drops nothing when broken
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// The loot table is never consulted, so even a loot table for this block would produce
			// an empty list.
			return Collections.emptyList();
		}
	}
}
