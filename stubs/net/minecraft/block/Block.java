// Stand-in for Minecraft (not the real game): a kind of block.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.IItemProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

public class Block extends AbstractBlock implements IItemProvider {
	protected final StateContainer<Block, BlockState> field_176227_L;
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
		this.func_206840_a(builder);
		this.field_176227_L = builder.create(values -> new BlockState(this, values));
		this.defaultState = field_176227_L.func_177621_b();
	}

	/** Adds the block's properties to its state container (called once, while the block is made). */
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
	}

	public StateContainer<Block, BlockState> func_176194_O() {
		return field_176227_L;
	}

	/** Readable name of {@link #func_176194_O()}, as the DryadExpansionPanel procedure calls it. */
	public StateContainer<Block, BlockState> getStateContainer() {
		return field_176227_L;
	}

	/** onBlockPlacedBy: runs after an entity placed this block. */
	public void func_180633_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, BlockState state,
			net.minecraft.entity.LivingEntity placer, ItemStack stack) {
	}

	/** The state set when a player places this block. */
	public BlockState func_196258_a(BlockItemUseContext context) {
		return func_176223_P();
	}

	/** A box in pixels (0 to 16), as a block's shape. */
	protected static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return VoxelShapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	/** Readable name of {@link #func_176223_P()}, as DryadExpansionPanelExpandProcedure calls it. */
	public BlockState getDefaultState() {
		return func_176223_P();
	}

	public BlockState func_176223_P() {
		return defaultState;
	}

	protected final void func_180632_j(BlockState state) {
		defaultState = state;
	}

	@Override
	public Item func_199767_j() {
		// Null when no item is registered, unlike the game, which gives air.
		return Item.BLOCK_TO_ITEM.get(this);
	}

	@Override
	public String toString() {
		return "Block{" + getRegistryName() + "}";
	}
}
