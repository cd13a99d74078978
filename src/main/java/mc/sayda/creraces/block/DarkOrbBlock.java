/*
 * Registers a glass-sounding orb block that breaks easily and gives no light, plus a block item
 * that appears in no creative tab. When the loot table for the block yields nothing, breaking it
 * drops one of itself.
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
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DarkOrbBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dark_orb")
	public static final Block block = null;

	public DarkOrbBlock(CreracesModElements instance) {
		super(instance, 843);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// block is read inside the supplier, after Forge has injected it; a null group keeps the
		// item out of creative tabs.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Hardness 1 and blast resistance 10, far below the unbreakable orbs, and light level
			// 0.
			super(Block.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_200948_a(1f, 10f).func_235838_a_(s -> 0));
			setRegistryName("dark_orb");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops win whenever there are any, and only an empty result falls back to
			// a single item of this block.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
