// Stand-in for Minecraft (not the real game): the block tags, from the data files that ship.
package net.minecraft.tags;

import net.minecraft.block.Block;

public class BlockTags {
	private static final ITagCollection<Block> COLLECTION = new ITagCollection<>("blocks", Block::getRegistryName);

	/** getCollection */
	public static ITagCollection<Block> func_199896_a() {
		return COLLECTION;
	}
}
