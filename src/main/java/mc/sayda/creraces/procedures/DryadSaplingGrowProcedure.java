/*
 * Grows a dryad sapling at the given coordinates into a tree when the six blocks above it are air.
 * If that check passes, a random roll tied to the random tick speed decides whether growth happens
 * on this call. Growth scatters random leaves, places the dryad_tree structure template at one of
 * two heights, then sets the trunk core and certain corner blocks after the template. Whenever the
 * air check passes, DryadTreeCloseProtectionProcedure runs on the same coordinates, even if
 * nothing grew.
 */
package mc.sayda.creraces.procedures;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.DryadLeavesBlock;
import mc.sayda.creraces.block.DryadLogBlock;
import mc.sayda.creraces.block.DryadLogCoreBlock;

import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;

public class DryadSaplingGrowProcedure {
	/**
	 * Expects world, x, y and z in the map. A missing key logs a warning and returns, while a key
	 * that is present with a null value returns without a warning; nothing is placed in either
	 * case.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DryadSaplingGrow!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DryadSaplingGrow!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DryadSaplingGrow!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DryadSaplingGrow!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates arrive as Integer or Double. An Integer is widened to double, and any other
		// type fails the Double cast with a ClassCastException. BlockPos later floors these
		// doubles, so 10.7 becomes block 10.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The six blocks above the sapling must all be air
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
				.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 1, z)).func_177230_c())
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 2, z)).func_177230_c())
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 3, z)).func_177230_c())
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 4, z)).func_177230_c())
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 5, z)).func_177230_c())
				&& BlockTags.func_199896_a().func_241834_b(new ResourceLocation("forge:air"))
						.func_230235_a_(world.func_180495_p(new BlockPos(x, y + 6, z)).func_177230_c())) {
			// Growth chance scales with the random tick speed game rule
			if (Math.random() < 0.001 * world.func_72912_H().func_82574_x().func_223592_c(GameRules.field_223610_m)) {
				// With the random tick speed rule at 3, the chance above is 0.003 per call, and at
				// 0 the tree never grows. Each of the sixteen leaf spots below gets a leaf with
				// its own independent 50% chance, so about eight appear on average. The spots are
				// the four diagonal corners two blocks out at y+3 and y+4, and the four corners
				// one block out at y+4 and y+5.
				if (Math.random() < 0.5) {
					// Flag 3 on every placement here requests both a neighbour update and a client
					// sync.
					world.func_180501_a(new BlockPos(x + 2, y + 3, z + 2),
							DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 2, y + 3, z - 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 2, y + 3, z + 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 2, y + 3, z - 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 1, y + 4, z + 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 1, y + 4, z - 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 1, y + 4, z + 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 1, y + 4, z - 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 2, y + 4, z + 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 2, y + 4, z - 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 2, y + 4, z + 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 2, y + 4, z - 2), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 1, y + 5, z + 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x + 1, y + 5, z - 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 1, y + 5, z + 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x - 1, y + 5, z - 1), DryadLeavesBlock.block.func_176223_P(), 3);
				}
				// This coin flip chooses between two layouts. This branch turns the sapling block
				// itself into a log and places the template one block higher. The else branch
				// places the template at the sapling's own height, so the template's lowest layer
				// replaces the sapling.
				if (Math.random() < 0.5) {
					world.func_180501_a(new BlockPos(x, y, z), DryadLogBlock.block.func_176223_P(), 3);
					if (world instanceof ServerWorld) {
						// The template is loaded and placed only on a ServerWorld, and a template
						// that loads as null is skipped. In either case the log core and corner
						// blocks below are still set.
						Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("creraces", "dryad_tree"));
						if (template != null)
							template.func_237144_a_((ServerWorld) world, new BlockPos(x - 2, y + 1, z - 2),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
					}
					// The log core is set after the template so that whatever the template holds
					// at y+1 cannot overwrite it.
					world.func_180501_a(new BlockPos(x, y + 1, z), DryadLogCoreBlock.block.func_176223_P(), 3);
					// Anchoring the template at x-2, z-2 puts the sapling column at the template's
					// offset 2,2. These four y+2 corners, two blocks out diagonally, are then set
					// to Blocks.field_150350_a, replacing whatever the template put there.
					world.func_180501_a(new BlockPos(x + 2, y + 2, z + 2),
							Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 2, y + 2, z - 2), Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 2, y + 2, z + 2), Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 2, y + 2, z - 2), Blocks.field_150350_a.func_176223_P(), 3);
				} else {
					if (world instanceof ServerWorld) {
						Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("creraces", "dryad_tree"));
						if (template != null)
							template.func_237144_a_((ServerWorld) world, new BlockPos(x - 2, y, z - 2),
									new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
											.func_186222_a(false),
									((World) world).field_73012_v);
					}
					// The same order as in the other branch applies: the core is set after the
					// template.
					world.func_180501_a(new BlockPos(x, y + 1, z), DryadLogCoreBlock.block.func_176223_P(), 3);
					// Because this layout sits one block lower, the corners set here are at y+4
					// and y+5. These are exactly eight of the sixteen random leaf spots above, so
					// any leaf placed at those spots is replaced in this branch.
					world.func_180501_a(new BlockPos(x + 2, y + 4, z + 2),
							Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 2, y + 4, z - 2), Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 2, y + 4, z + 2), Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 2, y + 4, z - 2), Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 1, y + 5, z + 1),
							Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x + 1, y + 5, z - 1),
							Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 1, y + 5, z + 1),
							Blocks.field_150350_a.func_176223_P(), 3);
					world.func_180501_a(new BlockPos(x - 1, y + 5, z - 1),
							Blocks.field_150350_a.func_176223_P(), 3);
				}
			}
			// This call runs after every passing air check, whether or not growth happened. It
			// receives x, y and z boxed as Double because they are doubles here, and a new map is
			// built for each call.
			DryadTreeCloseProtectionProcedure.executeProcedure(Stream
					.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
							new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
	}
}
