// Stand-in for Minecraft (not the real game): a music disc. Used on an empty jukebox it goes in and its record plays
// (the jukebox keeps the disc; the record is shown as now playing).
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.server.Main;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MusicDiscItem extends Item {
	private final int comparatorValue;
	private final SoundEvent sound;

	public MusicDiscItem(int comparatorValue, SoundEvent sound, Item.Properties properties) {
		super(properties);
		this.comparatorValue = comparatorValue;
		this.sound = sound;
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150421_aI || JUKEBOXES.containsKey(world.func_234923_W_() + " " + pos))
			return ActionResultType.PASS;
		if (!world.func_201670_d()) {
			ItemStack stack = context.func_195996_i();
			// The jukebox block state is unchanged here; the game sets its has-record flag.
			JUKEBOXES.put(world.func_234923_W_() + " " + pos, stack.func_77946_l());
			stack.func_190918_g(1);
			Main.show("record", "Now playing: " + sound);
		}
		return ActionResultType.SUCCESS;
	}

	/** The disc in each jukebox that holds one (by dimension and position). */
	public static final java.util.Map<String, ItemStack> JUKEBOXES = new java.util.HashMap<>();
}
