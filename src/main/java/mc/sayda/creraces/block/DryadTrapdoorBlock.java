/*
 * Registers a wooden trapdoor block and its item with the mod's element lists, then assigns the
 * block a render layer on the client. Forge fills the static block field from the registry entry
 * creraces:dryad_trapdoor, so the item supplier can only run after the block has been registered
 * and injected. CustomBlock keeps the trapdoor behaviour of its superclass, accepts any plant, and
 * drops itself when the superclass gives no drops.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadTrapdoorBlock extends CreracesModElements.ModElement {
	/**
	 * This stays null until Forge injects the registered block, so read it only after block
	 * registration.
	 */
	@ObjectHolder("creraces:dryad_trapdoor")
	public static final Block block = null;
	public DryadTrapdoorBlock(CreracesModElements instance) {
		super(instance, 183);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The lambda defers block.getRegistryName() until items are built; if it ran before
		// injection, it would dereference null.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78028_d)).setRegistryName(block.getRegistryName()));
	}
	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends TrapDoorBlock {
		public CustomBlock() {
			// The properties chain sets wood material and sound, two 3f strength values, a light
			// function that returns 0 for every state, and an axe at level 0. It also sets a
			// predicate that answers false for any state and position.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(3f, 3f).func_235838_a_(s -> 0)
					.harvestLevel(0).harvestTool(ToolType.AXE).func_226896_b_().func_235828_a_((bs, br, bp) -> {
						return false;
					}));
			setRegistryName("dryad_trapdoor");
		}

		@Override
		public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, net.minecraftforge.common.IPlantable plantable) {
			// Any plant, from any facing, is accepted.
			return true;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// A non-empty superclass list is returned untouched; only an empty one is replaced by
			// a single item of this block.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
