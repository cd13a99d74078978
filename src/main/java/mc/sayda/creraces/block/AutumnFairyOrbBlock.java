/*
 * Registers an unbreakable, fully lit, glass-like orb block and its item, and sends right-clicks
 * to OpenAutumnFairySelectorGUIProcedure. initElements only queues suppliers. Forge then fills the
 * static block holder, which the item supplier and clientLoad both read afterwards. The procedure
 * gets the clicking player, the orb's coordinates and the world, and the click always counts as
 * handled.
 */
package mc.sayda.creraces.block;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.OpenAutumnFairySelectorGUIProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class AutumnFairyOrbBlock extends CreracesModElements.ModElement {
	/**
	 * Null until Forge injects the registered block, so read it only after block registration, as
	 * the item supplier and clientLoad do.
	 */
	@ObjectHolder("creraces:autumn_fairy_orb")
	public static final Block block = null;

	public AutumnFairyOrbBlock(CreracesModElements instance) {
		super(instance, 172);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The group is null, so the item sits in no creative tab. block is read inside the
		// supplier, after the holder has been filled.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client only: draws the orb on the cutout layer so its transparent pixels show what is
		// behind it.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Hardness -1 makes it unbreakable by mining, every state gives light 15, and the last
			// call marks it not solid so neighbouring faces still render.
			super(Block.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_200948_a(-1f, 3600000f).func_235838_a_(s -> 15).func_226896_b_());
			setRegistryName("autumn_fairy_orb");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		// Found in the fairy tree: right-clicked, it opens the choice of this fairy talent
		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// The super result is discarded, and there is no side check, so the procedure runs for
			// whichever world the click arrives in.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// The procedure reads values by these string keys, so the names must match what it
				// expects. The coordinates go in as boxed ints.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				OpenAutumnFairySelectorGUIProcedure.executeProcedure($_dependencies);
			}
			// SUCCESS consumes the click, so no held-item use follows.
			return ActionResultType.SUCCESS;
		}
	}
}
