/*
 * Registers a plant sapling block and its decorations item. When an entity places it and that
 * entity's IsRace equals 9.3, the sapling's x, y + 1 and z are written into the entity's player
 * variables and synced. On each random tick, the sapling passes its coordinates and the server
 * world to DryadSaplingGrowProcedure. It has no collision, passes sky light, renders on the cutout
 * layer and drops itself when the loot table is empty.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.procedures.DryadSaplingGrowProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadSaplingBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dryad_sapling")
	public static final Block block = null;

	public DryadSaplingBlock(CreracesModElements instance) {
		super(instance, 151);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Listed in the decorations tab. block is read inside the supplier after injection.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client only: cutout layer for the sapling's transparent pixels.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Hardness 0 breaks it instantly and it has no collision. Enabling random ticks is
			// what makes the grow hook below run at all.
			super(Block.Properties.func_200945_a(Material.field_151585_k).func_200947_a(SoundType.field_185850_c).func_200948_a(0f, 0f).func_235838_a_(s -> 0)
					.func_200942_a().func_200944_c().func_226896_b_());
			setRegistryName("dryad_sapling");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			// Sky light passes straight down through the sapling.
			return true;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops if any, otherwise one sapling item.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}

		@Override
		public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
			// Runs after placement, with the placing entity and the item stack used.
			super.func_180633_a(world, pos, blockstate, entity, itemstack);
			// a dryad who plants the sapling records its tree (the core grows one above the sapling): dryad apples take it home
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) {
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// The three values are the sapling's x, y + 1 and z, so a sapling at (10, 64,
					// -3) writes 10, 65 and -3.
					capability.dx = pos.func_177958_n();
					capability.dy = pos.func_177956_o() + 1;
					capability.dz = pos.func_177952_p();
					// Sync runs after all three fields are set, so the client receives them
					// together.
					capability.syncPlayerVariables(entity);
				});
			}
		}

		@Override
		public void func_225542_b_(BlockState blockstate, ServerWorld world, BlockPos pos, Random random) {
			// Called only because random ticking is enabled, and always with a ServerWorld.
			super.func_225542_b_(blockstate, world, pos, random);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// Unlike the click handlers, no entity key is passed, only the coordinates and the
				// world.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				DryadSaplingGrowProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
