package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class GiantAY4Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value under a present key ends the method silently; the warning is logged only
		// when the key is absent. Because the keys are checked in order, a map missing several
		// keys reports only the first one.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure GiantAY4!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure GiantAY4!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure GiantAY4!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure GiantAY4!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Only Integer and Double values are accepted; an Integer is widened to double, while any
		// other boxed number fails the cast at run time.
		double baseX = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double baseY = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double baseZ = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");

		double treeVar = 0;
		double treeVar2 = 0;
		double treeVar3 = 0;
		double treeVar4 = 0;
		double treeVar5 = 0;
		double treeVar6 = 0;
		double treeVar7 = 0;
		double treeVar8 = 0;
		double treeVar9 = 0;

		//Height offset of the leaf layer to clear
		treeVar = 4;
		// All nine height variables receive the same value, so the ten checks share the layer
		// baseY + 4.
		treeVar2 = treeVar;
		treeVar3 = treeVar;
		treeVar4 = treeVar;
		treeVar5 = treeVar;
		treeVar6 = treeVar;
		treeVar7 = treeVar;
		treeVar8 = treeVar;
		treeVar9 = treeVar;

		// The block state at the position is tested against the leaves tag, which is looked up by
		// name on each check. BlockPos floors its arguments, so for baseX 10.7, baseY 64 and baseZ
		// 3.2 this tests (11, 68, 1): 11.7 floors to 11 and 1.2 floors to 1.
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 1, baseY + treeVar, baseZ - 2)).func_177230_c())) {
			// The drop flag is false, so the leaf block is removed without spawning an item.
			world.func_175655_b(new BlockPos(baseX + 1, baseY + treeVar, baseZ - 2), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 0, baseY + treeVar2, baseZ - 2)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 0, baseY + treeVar2, baseZ - 2), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX - 1, baseY + treeVar3, baseZ - 2)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX - 1, baseY + treeVar3, baseZ - 2), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 1, baseY + treeVar4, baseZ - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 1, baseY + treeVar4, baseZ - 1), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 0, baseY + treeVar5, baseZ - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 0, baseY + treeVar5, baseZ - 1), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX - 1, baseY + treeVar6, baseZ - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX - 1, baseY + treeVar6, baseZ - 1), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 1, baseY + treeVar7, baseZ + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 1, baseY + treeVar7, baseZ + 0), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 0, baseY + treeVar8, baseZ + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 0, baseY + treeVar8, baseZ + 0), false);
		}

		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX - 1, baseY + treeVar9, baseZ + 0)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX - 1, baseY + treeVar9, baseZ + 0), false);
		}

		// The extra position at x+2 reuses treeVar9, whose value matches the shared offset, so it
		// stays on the same layer.
		if (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(world.func_180495_p(new BlockPos(baseX + 2, baseY + treeVar9, baseZ - 1)).func_177230_c())) {
			world.func_175655_b(new BlockPos(baseX + 2, baseY + treeVar9, baseZ - 1), false);
		}
	}
}
