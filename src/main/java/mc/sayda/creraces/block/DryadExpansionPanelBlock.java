/*
 * Registers an unbreakable wooden panel block with a six-way FACING state, and its item. Placement
 * sets FACING from the clicked face, and rotate and mirror keep FACING correct when the block is
 * turned or reflected. A right-click passes the player, the panel's coordinates and the world to
 * DryadExpansionPanelExpandProcedure. If the loot table gives nothing, the panel drops itself.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.DryadExpansionPanelExpandProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadExpansionPanelBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dryad_expansion_panel")
	public static final Block block = null;

	public DryadExpansionPanelBlock(CreracesModElements instance) {
		super(instance, 164);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item has no creative tab. block is read inside the supplier once Forge has filled
		// it.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(null)).setRegistryName(block.getRegistryName()));
	}

	// The panel in a dryad pocket's wall: right-clicked, the pocket grows a room on the side the panel faces
	public static class CustomBlock extends Block {
		/**
		 * The vanilla facing property, which covers all six directions including up and down.
		 */
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

		public CustomBlock() {
			// Hardness -1 keeps it from being mined, and every state gives light level 7.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(-1f, 3600000f).func_235838_a_(s -> 7));
			// The super constructor already built the state container with FACING, so the default
			// of north can be set here.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("dryad_expansion_panel");
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// The only state property, so each block state is exactly one of six facings.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Maps the stored facing through the rotation, for example north turned clockwise 90
			// degrees becomes east.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Mirror becomes a rotation of the current facing: LEFT_RIGHT turns north into south,
			// and up and down are left unchanged.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Faces the way the clicked face points, so placing against the top of a block gives
			// UP.
			return this.func_176223_P().func_206870_a(FACING, context.func_196000_l());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table drops are kept if present. An empty list is replaced by one panel item.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// Super's result is dropped and no side check is made before the procedure runs.
			// SUCCESS is returned every time.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// The procedure reads these entries by key name, so renaming a key here breaks the
				// lookup there.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				DryadExpansionPanelExpandProcedure.executeProcedure($_dependencies);
			}
			return ActionResultType.SUCCESS;
		}
	}
}
