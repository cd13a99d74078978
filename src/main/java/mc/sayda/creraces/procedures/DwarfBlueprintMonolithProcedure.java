/*
 * When the world is a ServerWorld, places the structure template creraces:monolith with its origin
 * at x, y, z, using no rotation or mirror and the world's random source. It then closes the screen
 * of the entity if that entity is a player. The close happens whether or not a template was placed
 * and whatever the world type.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;

public class DwarfBlueprintMonolithProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DwarfBlueprintMonolith!");
			return;
		}
		// All five dependencies are needed; an absent key logs a warning, and any null value
		// returns before anything is built.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DwarfBlueprintMonolith!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DwarfBlueprintMonolith!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DwarfBlueprintMonolith!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DwarfBlueprintMonolith!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Boxed Integer coordinates are unboxed first; a Double is cast directly.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// the Monolith blueprint: builds the monolith structure where the blueprint was opened
		if (world instanceof ServerWorld) {
			// Looks the template up by its resource location through the server world's template
			// manager.
			Template template = ((ServerWorld) world).func_184163_y().func_200220_a(new ResourceLocation("creraces", "monolith"));
			// A null template skips placement but still reaches the screen close below.
			if (template != null) {
				// new BlockPos with doubles floors each coordinate, so x = 10.7 places the origin
				// at block 10.
				template.func_237144_a_((ServerWorld) world, new BlockPos(x, y, z),
						new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
						((World) world).field_73012_v);
			}
		}
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
