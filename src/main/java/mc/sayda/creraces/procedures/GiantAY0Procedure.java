/*
 * Checks a 3x3 patch spanning x - 1 to x + 1 and z - 2 to z, plus one extra spot at (x + 2, z -
 * 1). Each position whose block is in the minecraft:leaves block tag is passed to func_175655_b
 * with false. World and x, y, z come from a dependency map, and a null entry ends the call early.
 * The height offsets y1 to y9 are all fixed at 0 here, so every check lands on layer y itself.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class GiantAY0Procedure {

	/**
	 * Entries are checked as world, x, y, z; a key present with a null value returns without a
	 * warning, while an absent key also logs one.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure GiantAY0!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure GiantAY0!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure GiantAY0!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure GiantAY0!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Only Integer or Double coordinates are accepted; another boxed type makes the cast throw
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// y1 to y9 each hold the vertical offset for one cell of the grid; the blocks below set
		// every one of them to 0.
		double y1 = 0;
		double y2 = 0;
		double y3 = 0;
		double y4 = 0;
		double y5 = 0;
		double y6 = 0;
		double y7 = 0;
		double y8 = 0;
		double y9 = 0;
		{
			double _setval = 0;
			y1 = _setval;
		}
		{
			double _setval = 0;
			y2 = _setval;
		}
		{
			double _setval = 0;
			y3 = _setval;
		}
		{
			double _setval = 0;
			y4 = _setval;
		}
		{
			double _setval = 0;
			y5 = _setval;
		}
		{
			double _setval = 0;
			y6 = _setval;
		}
		{
			double _setval = 0;
			y7 = _setval;
		}
		{
			double _setval = 0;
			y8 = _setval;
		}
		{
			double _setval = 0;
			y9 = _setval;
		}
		// Each check looks up the tag again and reads the block at the cell. The same position
		// reaches func_175655_b only when that block is in the tag; other blocks are left alone.
		// For x = 10, y = 64, z = 20 this first cell is (11, 64, 18).
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 1, y + y1, z - 2))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 1, y + y1, z - 2), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 0, y + y2, z - 2))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y2, z - 2), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x - 1, y + y3, z - 2))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y3, z - 2), false);
		}
		// Second row of the grid, at z - 1, again from x + 1 down to x - 1.
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 1, y + y4, z - 1))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 1, y + y4, z - 1), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 0, y + y5, z - 1))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y5, z - 1), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x - 1, y + y6, z - 1))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y6, z - 1), false);
		}
		// Third row, on z itself.
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 1, y + y7, z + 0))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 1, y + y7, z + 0), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 0, y + y8, z + 0))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 0, y + y8, z + 0), false);
		}
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x - 1, y + y9, z + 0))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x - 1, y + y9, z + 0), false);
		}
		// This tenth position lies outside the 3x3 grid, one step past x + 1, and reuses y9 as its
		// offset; with x = 10, z = 20 it is (12, y, 19).
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_((world.func_180495_p(new BlockPos(x + 2, y + y9, z - 1))).func_177230_c())) {
			world.func_175655_b(new BlockPos(x + 2, y + y9, z - 1), false);
		}
	}
}
