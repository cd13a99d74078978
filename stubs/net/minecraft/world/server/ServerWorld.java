// Stand-in for Minecraft (not the real game): a dimension on the server.
package net.minecraft.world.server;

import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerWorld extends World implements net.minecraft.world.IServerWorld {
	private final MinecraftServer server;
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
	private final TemplateManager templates = new TemplateManager();

	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
		super(dimension, false);
		this.server = server;
		// the world's own part of each server tick: random block ticks
		MinecraftForge.EVENT_BUS.addListener(TickEvent.ServerTickEvent.class, event -> {
			if (event.phase == TickEvent.Phase.START)
				tickBlocks();
		});
	}

	/** Random ticks: each block that asks for them gets one with the chance randomTickSpeed / 4096 per tick, as a chunk
	 * section of 4096 blocks gets randomTickSpeed random picks in the game. */
	private void tickBlocks() {
		int speed = func_82736_K().func_223592_c(GameRules.field_223610_m);
		for (Map.Entry<BlockPos, BlockState> e : List.copyOf(blocks.entrySet())) {
			BlockState state = e.getValue();
			if (state.func_177230_c().func_149653_t(state) && func_180495_p(e.getKey()) == state && field_73012_v.nextInt(4096) < speed)
				state.func_177230_c().func_225542_b_(state, this, e.getKey(), field_73012_v);
		}
	}

	/** spawnParticle: sent to the players near; drawing does nothing here. */
	public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset,
			double speed) {
		// Always 0 here; the game counts the players it was sent to.
		return 0;
	}

	/** addEntity: the player sees each thing added to the world (players show their own joining). */
	@Override
	public boolean func_217376_c(Entity entity) {
		super.func_217376_c(entity);
		if (!(entity instanceof PlayerEntity))
			Main.show("world", entity.func_200600_R() + " #" + entity.func_145782_y()
					+ (entity instanceof ItemEntity ? " (" + ((ItemEntity) entity).func_92059_d() + ")" : "") + " at " + at(entity.func_213303_ch()));
		// Always true here; the game gives false when the entity is not added.
		return true;
	}

	/** A position as the player reads it (to a hundredth). */
	private static String at(Vector3d pos) {
		return Math.round(pos.field_72450_a * 100) / 100.0 + " " + Math.round(pos.field_72448_b * 100) / 100.0 + " " + Math.round(pos.field_72449_c * 100) / 100.0;
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	/** Readable name of {@link #func_184163_y()}, as DryadExpansionPanelExpandProcedure calls it. */
	public TemplateManager getStructureTemplateManager() {
		return func_184163_y();
	}

	public TemplateManager func_184163_y() {
		return templates;
	}

	/** The spawn point, shared by every dimension as the game's derived world data does. */
	public BlockPos func_241135_u_() {
		// Fixed here; the game reads the world's spawn point.
		return new BlockPos(0, 64, 0);
	}

	public DimensionSavedDataManager func_217481_x() {
		return savedData;
	}
}
