// Stand-in for Minecraft (not the real game): a block as placed.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableMap;

import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class BlockState {
	private final Block block;
	private final ImmutableMap<Property<?>, Comparable<?>> values;

	public BlockState(Block block) {
		this(block, Map.of());
	}

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = ImmutableMap.copyOf(values);
	}

	public Block func_177230_c() {
		return block;
	}

	/** Readable name of {@link #func_177230_c()}, as the DryadExpansionPanel procedure calls it. */
	public Block getBlock() {
		return block;
	}

	/** The value of a property; a property the block does not have is refused, as in the game. */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) value;
	}

	/** Readable name of {@link #func_177229_b(Property)}, as the DryadExpansionPanel procedure calls it. */
	public <T extends Comparable<T>> T get(Property<T> property) {
		return func_177229_b(property);
	}

	/** This state with the property set to the value. */
	public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		// Any value is taken; the game refuses one the property does not allow.
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public ImmutableMap<Property<?>, Comparable<?>> func_206871_b() {
		return values;
	}

	public BlockState func_185907_a(Rotation rotation) {
		return block.func_185499_a(this, rotation);
	}

	public FluidState func_204520_s() {
		return block.func_204507_t(this);
	}

	public Vector3d func_191059_e(IBlockReader world, BlockPos pos) {
		// Always zero; the game offsets some blocks, such as flowers, by position.
		return new Vector3d(0, 0, 0);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(block, values);
	}

	@Override
	public String toString() {
		return block.getRegistryName() + (values.isEmpty() ? "" : values.toString());
	}
}
