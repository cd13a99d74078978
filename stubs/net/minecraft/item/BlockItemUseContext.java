// Stand-in for Minecraft (not the real game): a right-click that places a block.
package net.minecraft.item;

public class BlockItemUseContext extends ItemUseContext {
	public BlockItemUseContext(ItemUseContext context) {
		super(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(),
				new net.minecraft.util.math.BlockRayTraceResult(new net.minecraft.util.math.vector.Vector3d(context.func_195995_a().func_177958_n(),
						context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p()), context.func_196000_l(), context.func_195995_a(), false));
	}
}
