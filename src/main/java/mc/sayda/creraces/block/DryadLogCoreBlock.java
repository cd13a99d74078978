/*
 * Registers an unbreakable, glowing log block with no state properties, and its building-blocks
 * item. It answers both kinds of click from a player. A right-click passes the player to
 * DryadLogCoreApplyBlessingProcedure, and a left-click passes the player to
 * DryadTreeProtectionProcedure. Each procedure gets only the player, under the key entity. The
 * block drops itself when its loot table is empty.
 */
package mc.sayda.creraces.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.DryadLogCoreApplyBlessingProcedure;
import mc.sayda.creraces.procedures.DryadTreeProtectionProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadLogCoreBlock extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dryad_log_core")
	public static final Block block = null;

	public DryadLogCoreBlock(CreracesModElements instance) {
		super(instance, 154);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Building-blocks tab. block is read inside the supplier once injected.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Hardness -1 cannot be mined, resistance 3600000 survives explosions, light level is
			// 5, and there is no orientation state.
			super(Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(-1f, 3600000f).func_235838_a_(s -> 5));
			setRegistryName("dryad_log_core");
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// Super's result is discarded and no side check is made, so the blessing procedure is
			// called for whichever world handles the click.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// Unlike the orb and panel handlers, no coordinates or world are passed, only the
				// player.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DryadLogCoreApplyBlessingProcedure.executeProcedure($_dependencies);
			}
			// Always SUCCESS, so the right-click is consumed and the held item is not used.
			return ActionResultType.SUCCESS;
		}

		@Override
		public void func_196270_a(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity) {
			// Runs when a player starts hitting the block, sending the same single-entry map to
			// the protection procedure that the log and leaves use.
			super.func_196270_a(blockstate, world, pos, entity);
			double x = pos.func_177958_n();
			double y = pos.func_177956_o();
			double z = pos.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DryadTreeProtectionProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Loot-table result first, one core block as the fallback when it is empty.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
