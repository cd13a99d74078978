/*
 * Checks that a runic stepping stone and eight runic enhancers stand in a fixed layout behind a
 * panel at the given coordinates, then signals the result. A full match plays a bell note at the
 * panel and, on a server world, strikes a lightning bolt one block above every enhancer. Any
 * mismatch plays a bass note instead. The layout is fixed along negative z, so the structure only
 * matches in one facing.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.RunicEnhancerBlock;
import mc.sayda.creraces.block.RunicSteppingStoneBlock;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class RunicControlPanelActivateProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {

		// Each of world, x, y and z is checked the same way: a key present with a null value
		// returns silently, and only a key absent from the map logs a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world")) {
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure RunicControlPanelActivate!");
			}
			return;
		}

		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x")) {
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure RunicControlPanelActivate!");
			}
			return;
		}

		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y")) {
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure RunicControlPanelActivate!");
			}
			return;
		}

		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z")) {
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure RunicControlPanelActivate!");
			}
			return;
		}

		IWorld world = (IWorld) dependencies.get("world");

		// Integer coordinates are widened to double; any other value must be a Double, since a
		// Long or Float here would throw ClassCastException on the cast.
		double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue()
				: (double) dependencies.get("x");

		double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue()
				: (double) dependencies.get("y");

		double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue()
				: (double) dependencies.get("z");

		boolean NumbersCorrect = false;

		double RRRC = 0;

		double BBBC = 0;

		double GGGC = 0;

		// the stepping stone and the eight enhancers must stand at their places behind the panel
		NumbersCorrect = (((world.func_180495_p(new BlockPos((x + 0), (y + 0), (z + -7)))).func_177230_c() == (RunicSteppingStoneBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + 0), (y + 0), (z + -3)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + 3), (y + 0), (z + -4)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + -3), (y + 0), (z + -4)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + 3), (y + 0), (z + -10)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + -3), (y + 0), (z + -10)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + 4), (y + 0), (z + -7)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + -4), (y + 0), (z + -7)))).func_177230_c() == (RunicEnhancerBlock.block))

				&& ((world.func_180495_p(new BlockPos((x + 0), (y + 0), (z + -11)))).func_177230_c() == (RunicEnhancerBlock.block)));

		// The && chain above stops at the first block that does not match. The enhancers ring the
		// stone at z-7: four lie four blocks away along the axes (z-3, z-11, x±4), and four sit
		// diagonally at x±3 with z-4 or z-10. For a panel at (10, 64, 20), the stone must be at
		// (10, 64, 13) and one enhancer at (13, 64, 16), all at the panel's own height.
		if (NumbersCorrect) {
			// Which of the two sound calls plays the bell depends on the world's func_201670_d
			// result; both use volume 1 and pitch 1 at the panel position.
			if (world instanceof World && !world.func_201670_d()) {
				((World) world).func_184133_a(null, new BlockPos(x, y, z),
						(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.note_block.bell")),
						SoundCategory.NEUTRAL, (float) 1, (float) 1);
			} else {
				((World) world).func_184134_a(x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("block.note_block.bell")), SoundCategory.NEUTRAL, (float) 1,
						(float) 1, false);
			}
			// Eight bolts are spawned, one per enhancer position from the check but at y + 1, in
			// the same order as the checks; none strikes the stepping stone. Each bolt is created,
			// positioned, given func_233623_a_(true) and then added to the world. A world that is
			// not a ServerWorld gets no bolts.
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + 0), (y + 1), (z + -3))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + 3), (y + 1), (z + -4))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + -3), (y + 1), (z + -4))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + 3), (y + 1), (z + -10))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + -3), (y + 1), (z + -10))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + 4), (y + 1), (z + -7))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + -4), (y + 1), (z + -7))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
			// The last bolt marks the enhancer farthest from the panel, four blocks beyond the
			// stone at z-11.
			if (world instanceof ServerWorld) {
				LightningBoltEntity _ent = (LightningBoltEntity) EntityType.field_200728_aG
						.func_200721_a((World) ((World) world));
				_ent.func_233576_c_(
						Vector3d.func_237492_c_(new BlockPos((x + 0), (y + 1), (z + -11))));
				_ent.func_233623_a_(true);

				((World) world).func_217376_c(_ent);
			}
		} else {
			// A missing or wrong block anywhere in the layout leads here; only the bass note plays
			// and no lightning is spawned.
			if (world instanceof World && !world.func_201670_d()) {
				((World) world).func_184133_a(null, new BlockPos(x, y, z),
						(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.note_block.bass")),
						SoundCategory.NEUTRAL, (float) 1, (float) 1);
			} else {
				((World) world).func_184134_a(x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("block.note_block.bass")), SoundCategory.NEUTRAL, (float) 1,
						(float) 1, false);
			}
		}
	}
}
