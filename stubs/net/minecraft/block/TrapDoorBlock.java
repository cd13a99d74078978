// Stand-in for Minecraft (not the real game): a trapdoor (facing, open, half; only the facing is kept here).
package net.minecraft.block;

import net.minecraft.state.StateContainer;

public class TrapDoorBlock extends HorizontalBlock {
	protected TrapDoorBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185512_D);
	}
}
