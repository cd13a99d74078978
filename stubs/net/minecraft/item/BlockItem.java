// Stand-in for Minecraft (not the real game): the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BLOCK_TO_ITEM.put(block, this);
	}

	/** onItemUse: places the block against the clicked face, tells the block who placed it, and uses one item up. */
	@Override
	public net.minecraft.util.ActionResultType func_195939_a(ItemUseContext context) {
		// Places with no can-place check, and uses an item up even in creative, unlike the game.
		net.minecraft.util.math.BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
		net.minecraft.block.BlockState state = block.func_196258_a(new BlockItemUseContext(context));
		context.func_195991_k().func_180501_a(pos, state, 3);
		block.func_180633_a(context.func_195991_k(), pos, state, context.func_195999_j(), context.func_195996_i());
		context.func_195996_i().func_190918_g(1);
		return net.minecraft.util.ActionResultType.SUCCESS;
	}
}
