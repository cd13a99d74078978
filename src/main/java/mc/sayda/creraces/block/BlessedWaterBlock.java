/*
 * Registers a static water-material block and a bucket item that stacks to one. Using the bucket
 * on a face puts that block in the cell next to the face, on the server only, and swaps the held
 * bucket for an empty vanilla bucket.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class BlessedWaterBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:blessed_water")
	public static final Block block = null;
	@ObjectHolder("creraces:blessed_water_bucket")
	public static final Item bucket = null;

	public BlessedWaterBlock(CreracesModElements instance) {
		super(instance, 159);
	}

	@Override
	public void initElements() {
		// A plain Block, not a fluid block, so it does not spread. It has hardness 100, gives no
		// light and lets entities pass through.
		elements.blocks.add(() -> new Block(Block.Properties.func_200945_a(Material.field_151586_h).func_200947_a(SoundType.field_185848_a)
				.func_200948_a(100f, 100f).func_235838_a_(s -> 0).func_200942_a()).setRegistryName("blessed_water"));
		elements.items.add(() -> new BucketItemCustom().setRegistryName("blessed_water_bucket"));
	}

	// Pours the blessed water in front of the clicked face and leaves an empty bucket, as a fluid bucket does
	public static class BucketItemCustom extends Item {
		public BucketItemCustom() {
			// Stack size 1, listed in the miscellaneous creative tab.
			super(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
		}

		@Override
		public ActionResultType func_195939_a(ItemUseContext context) {
			World world = context.func_195991_k();
			// The target is the clicked block shifted by the clicked face, so clicking the top of
			// (0, 63, 0) places at (0, 64, 0).
			BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
			PlayerEntity entity = context.func_195999_j();
			// Only the server changes the world, while the client still returns SUCCESS.
			if (!world.func_201670_d()) {
				// Whatever occupies the target is replaced. Flag 11 includes the neighbour-update
				// and client-sync bits (1 and 2).
				world.func_180501_a(pos, block.func_176223_P(), 11);
				// With no player in the context the block is still placed, but no empty bucket is
				// handed back.
				if (entity != null)
					entity.func_184611_a(context.func_221531_n(), new ItemStack(Items.field_151133_ar));
			}
			return ActionResultType.SUCCESS;
		}
	}
}
