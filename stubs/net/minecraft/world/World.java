// Stand-in for Minecraft (not the real game): a dimension's blocks (air where none was set) and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.IWorldInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;

public abstract class World implements IWorld {
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
			new ResourceLocation("overworld"));
	public final Random field_73012_v = new Random();
	/** Readable name of field_73012_v (the same generator), as DryadExpansionPanelExpandProcedure calls it. */
	public final Random rand = field_73012_v;
	private final RegistryKey<World> dimension;
	private final boolean remote;
	/** isRemote: true on the client. */
	public final boolean field_72995_K;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final GameRules gameRules = new GameRules();
	private static final Biome PLAINS = new Biome(0.8f);
	protected final List<Entity> entities = new ArrayList<>();

	protected World(RegistryKey<World> dimension, boolean remote) {
		this.dimension = dimension;
		this.remote = remote;
		this.field_72995_K = remote;
	}

	public RegistryKey<World> func_234923_W_() {
		return dimension;
	}

	@Override
	public boolean func_201670_d() {
		return remote;
	}

	/** Whether the block at pos is loaded (everything is, here). */
	public boolean func_175667_e(BlockPos pos) {
		return true;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	/**
	 * Flags are ignored and true is always returned here; the game returns false when nothing
	 * changed and updates neighbours by the flags.
	 */
	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		BlockState old = func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		// a block that keeps a tile entity gets a new one when it is set where another block was
		if (old.func_177230_c() != state.func_177230_c()) {
			tileEntities.remove(pos);
			if (state.func_177230_c().hasTileEntity(state))
				tileEntities.put(pos, state.func_177230_c().createTileEntity(state, this));
		}
		if (!remote && !old.equals(state))
			state.func_177230_c().func_220082_b(state, this, pos, old, false);
		return true;
	}

	/** destroyBlock: breaks the block (air is left); false when there was nothing to break. */
	@Override
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		if (func_180495_p(pos).func_177230_c() == Blocks.field_150350_a)
			return false;
		// dropBlock is ignored here; the game drops the block's items when it is true.
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/** getTileEntity */
	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	/** notifyBlockUpdate: tells clients the block changed; nothing to send here. */
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** getGameRules */
	public GameRules func_82736_K() {
		return gameRules;
	}

	/** getWorldInfo */
	@Override
	public IWorldInfo func_72912_H() {
		return () -> gameRules;
	}

	/** getBiome: one temperate biome everywhere (plains temperature). */
	@Override
	public Biome func_226691_t_(BlockPos pos) {
		return PLAINS;
	}

	/** getPendingFluidTicks: nothing flows here. */
	@Override
	public ITickList<Fluid> func_205219_F_() {
		return (pos, fluid, delay) -> {
		};
	}

	/** playSound heard by everyone near but the player given; sounds do nothing here. */
	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	/** playSound at a point, heard by everyone near but the player given; sounds do nothing here. */
	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	/** playSound on the client; sounds do nothing here. */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}

	/** Readable name of {@link #func_184133_a}, as DryadExpansionPanelExpandProcedure calls it. */
	public void playSound(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		func_184133_a(player, pos, sound, category, volume, pitch);
	}

	/** Readable name of {@link #func_184134_a}, as DryadExpansionPanelExpandProcedure calls it. */
	public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		func_184134_a(x, y, z, sound, category, volume, pitch, distanceDelay);
	}

	/** Readable name of {@link #func_73046_m()}, as DryadExpansionPanelExpandProcedure calls it. */
	public MinecraftServer getServer() {
		return func_73046_m();
	}

	@Override
	public boolean func_217376_c(Entity entity) {
		entity.field_70170_p = this;
		entity.world = this;
		entities.add(entity);
		return true;
	}

	/** addParticle: drawing does nothing here. */
	public void func_195594_a(net.minecraft.particles.IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	/** setEntityState: tells the clients of an entity event (tame hearts, smoke); nothing to show here. */
	public void func_72960_a(Entity entity, byte state) {
	}

	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		// Only the position is tested against the box here; the game takes entities whose bounding
		// box overlaps it.
		for (Entity e : getEntities())
			if (type.isInstance(e) && box.func_72318_a(e.func_213303_ch()) && (filter == null || filter.test((T) e)))
				found.add((T) e);
		return found;
	}

	public List<Entity> getEntities() {
		entities.removeIf(e -> e.field_70128_L);
		return entities;
	}
}
