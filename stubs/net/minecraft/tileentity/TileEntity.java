// Stand-in for Minecraft (not the real game): the data a block keeps at its position (Forge's tile data).
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;

public class TileEntity {
	private final TileEntityType<?> type;
	private final CompoundNBT tileData = new CompoundNBT();

	public TileEntity(TileEntityType<?> type) {
		this.type = type;
	}

	/** Forge's persistent data of this tile entity. */
	public CompoundNBT getTileData() {
		return tileData;
	}
}
