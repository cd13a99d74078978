// Stand-in for Minecraft (not the real game): a right-click with an item on a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
	private final World world;
	private final PlayerEntity player;
	private final Hand hand;
	private final BlockRayTraceResult hit;

	public ItemUseContext(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		this.world = world;
		this.player = player;
		this.hand = hand;
		this.hit = hit;
	}

	public World func_195991_k() {
		return world;
	}

	public PlayerEntity func_195999_j() {
		return player;
	}

	/**
	 * Reads the hand on each call, whereas the game keeps the stack that was held when the context
	 * was made.
	 */
	public ItemStack func_195996_i() {
		return player.func_184586_b(hand);
	}

	public BlockPos func_195995_a() {
		return hit.func_216350_a();
	}

	public Direction func_196000_l() {
		return hit.func_216354_b();
	}

	public Hand func_221531_n() {
		return hand;
	}

	public Direction func_195992_f() {
		return player.func_174811_aO();
	}
}
