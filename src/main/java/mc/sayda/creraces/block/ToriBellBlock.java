/*
 * Defines tori_bell, an unbreakable metal block that faces one of four horizontal directions and
 * carries an empty tile entity. Placing it runs GenerateKitsunePathPlaceProcedure with its
 * position. Right-clicking it runs ToriBellInteractProcedure, which also receives the player. The
 * constructor subscribes a handler on the mod event bus that registers the tile entity type. Both
 * static holder fields use the name creraces:tori_bell but are filled from different registries,
 * and building the tile entity type needs the block to be injected first.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.GenerateKitsunePathPlaceProcedure;
import mc.sayda.creraces.procedures.ToriBellInteractProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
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
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class ToriBellBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:tori_bell")
	public static final Block block = null;
	/**
	 * This has the same name as the block but is injected from the tile entity registry. It stays
	 * null until that registration runs, and CustomTileEntity reads it in its constructor.
	 */
	@ObjectHolder("creraces:tori_bell")
	public static final TileEntityType<CustomTileEntity> tileEntityType = null;

	public ToriBellBlock(CreracesModElements instance) {
		super(instance, 1602);
		// The handler must be on the mod bus before the tile entity registry event fires, or the
		// type is never registered and tileEntityType stays null.
		FMLJavaModLoadingContext.get().getModEventBus().register(new TileEntityRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)).setRegistryName(block.getRegistryName()));
	}

	private static class TileEntityRegisterHandler {
		@SubscribeEvent
		public void registerTileEntity(RegistryEvent.Register<TileEntityType<?>> event) {
			// Builds a type that creates CustomTileEntity, is valid only for block, and has no
			// data fixer. block must already be injected here, which holds because Forge registers
			// blocks before tile entity types.
			event.getRegistry().register(TileEntityType.Builder.func_223042_a(CustomTileEntity::new, block).func_206865_a(null).setRegistryName("tori_bell"));
		}
	}

	public static class CustomBlock extends Block {
		/**
		 * Reuses the vanilla horizontal facing property, whose values are north, south, east and
		 * west.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(-1f, 3600000f).func_235838_a_(s -> 0)
					.func_226896_b_());
			// The default state faces north. Setting it works only because func_206840_a adds
			// FACING to the state container, which the superclass constructor has already built.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("tori_bell");
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Turns the stored facing by the rotation. For example, NORTH under a 90-degree
			// clockwise rotation becomes EAST.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// The mirror is turned into a rotation for the current facing and then applied through
			// the rotate override above.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// The bell faces opposite the placer's horizontal facing, so a player looking north
			// places a bell facing south, toward them.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		@Override
		public boolean hasTileEntity(BlockState state) {
			// Every state gets a tile entity, created by createTileEntity and holding no data of
			// its own.
			return true;
		}

		@Override
		public TileEntity createTileEntity(BlockState state, IBlockReader world) {
			return new CustomTileEntity();
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Loot-table drops are returned when present. An empty list falls back to one bell
			// item.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}

		@Override
		public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
			// Super runs first. oldState and moving are not passed on, so the procedure cannot
			// tell a fresh placement from a moved block. There is no side check here.
			super.func_220082_b(blockstate, world, pos, oldState, moving);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				GenerateKitsunePathPlaceProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// The super result is ignored. The procedure runs on whichever side handles the click,
			// and SUCCESS is always returned.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ToriBellInteractProcedure.executeProcedure($_dependencies);
			}
			return ActionResultType.SUCCESS;
		}
	}

	/**
	 * It has no data or behaviour and only gives each bell a tile entity of the registered type.
	 */
	public static class CustomTileEntity extends TileEntity {
		protected CustomTileEntity() {
			// tileEntityType is read whenever an instance is made, so instances must only be
			// created after the type has been injected.
			super(tileEntityType);
		}
	}
}
