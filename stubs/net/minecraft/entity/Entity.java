// Stand-in for Minecraft (not the real game): a thing in a world, with position, rotation, persistent NBT and capabilities.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> implements ICommandSource {
	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	public World field_70170_p;
	/** Readable name of field_70170_p, kept in step with it by the world that adds the entity, as DryadExpansionPanelExpandProcedure calls it. */
	public World world;
	private double x, y, z;
	public float field_70177_z, field_70125_A;
	/** fallDistance */
	public float field_70143_R;
	protected UUID entityUniqueID = UUID.randomUUID();
	private CompoundNBT persistentData = new CompoundNBT();
	public boolean field_70128_L;
	private ITextComponent customName;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
		this.world = world;
		gatherCapabilities(Entity.class);
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	public int func_145782_y() {
		return id;
	}

	public UUID func_110124_au() {
		return entityUniqueID;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public Vector3d func_213303_ch() {
		return new Vector3d(x, y, z);
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = func_226277_ct_() - x, dy = func_226278_cu_() - y, dz = func_226281_cx_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(x, y, z);
	}

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
	}

	/** moveForced */
	public void func_233576_c_(net.minecraft.util.math.vector.Vector3d pos) {
		func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	public Direction func_174811_aO() {
		return Direction.func_176733_a(field_70177_z);
	}

	public MinecraftServer func_184102_h() {
		return field_70170_p.func_73046_m();
	}

	/** getName: the custom name when one was given, else the type's name. */
	public ITextComponent func_200200_C_() {
		if (customName != null)
			return customName;
		return new StringTextComponent(type == null ? getClass().getSimpleName() : type.toString());
	}

	/** setCustomName. */
	public void func_200203_b(ITextComponent name) {
		customName = name;
	}

	/** setCustomNameVisible. */
	public void func_174805_g(boolean visible) {
	}

	public ITextComponent func_145748_c_() {
		return func_200200_C_();
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	/** getLook: the unit vector the entity looks along (from its yaw and pitch in degrees). */
	public Vector3d func_70676_i(float partialTicks) {
		double pitch = Math.toRadians(field_70125_A), yaw = Math.toRadians(field_70177_z);
		return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	private boolean sneaking, sprinting;
	private int air = 300;

	/** isSneaking (the player holds sneak). */
	public boolean func_225608_bj_() {
		return sneaking;
	}

	public void func_226284_e_(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean func_70051_ag() {
		return sprinting;
	}

	/** getAir: the air left (300 when not under water). */
	public int func_70086_ai() {
		return air;
	}

	private int fireTicks;
	private boolean silent;

	/** setFire: sets the entity on fire for some seconds. */
	public void func_70015_d(int seconds) {
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	public void func_70066_B() {
		fireTicks = 0;
	}

	public boolean func_70027_ad() {
		return fireTicks > 0;
	}

	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	/** isWet: in water or rain; the stand-in world has neither. */
	public boolean func_203008_ap() {
		return false;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/** tick: an entity's tick starts with its base tick, as the game's does. */
	public void func_70071_h_() {
		func_70030_z();
	}

	/** baseEntityTick. */
	public void func_70030_z() {
	}

	// --- mobs: random, size, motion, gravity, drops
	/** isInWater: water is not simulated here. */
	public boolean func_70090_H() {
		return false;
	}

	public boolean func_96092_aw() {
		return true;
	}

	public boolean func_70104_M() {
		return false;
	}

	public float field_70126_B;
	public double field_70169_q, field_70166_s;
	public float field_70138_W = 0.6f;

	/** setRotation. */
	protected void func_70101_b(float yaw, float pitch) {
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	private Entity ridingEntity;

	/** startRiding: this entity rides the other one, and is moved onto it. */
	public boolean func_184220_m(Entity entity) {
		if (entity == this || entity == null)
			return false;
		ridingEntity = entity;
		func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		return true;
	}

	/** getRidingEntity */
	public Entity func_184187_bx() {
		return ridingEntity;
	}

	/** getPassengers: the entities in this world riding this one. */
	public java.util.List<Entity> func_184188_bt() {
		java.util.List<Entity> list = new java.util.ArrayList<>();
		if (field_70170_p != null)
			for (Entity e : field_70170_p.getEntities())
				if (e.func_184187_bx() == this)
					list.add(e);
		return list;
	}

	public boolean func_184207_aI() {
		return !func_184188_bt().isEmpty();
	}

	public final java.util.Random field_70146_Z = new java.util.Random();
	private boolean noGravity;
	private Vector3d motion = new Vector3d(0, 0, 0);

	public float func_213311_cf() {
		return type == null ? 0.6f : type.func_220333_h();
	}

	public float func_213302_cg() {
		return type == null ? 1.8f : type.func_220334_j();
	}

	public float func_70047_e() {
		return func_213302_cg() * 0.85f;
	}

	public Vector3d func_174824_e(float partialTicks) {
		return new Vector3d(x, y + func_70047_e(), z);
	}

	public net.minecraft.util.math.AxisAlignedBB func_174813_aQ() {
		double w = func_213311_cf() / 2;
		return new net.minecraft.util.math.AxisAlignedBB(x - w, y, z - w, x + w, y + func_213302_cg(), z + w);
	}

	public double func_70068_e(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** getDistanceSq to a point */
	public double func_195048_a(Vector3d point) {
		double dx = x - point.field_72450_a, dy = y - point.field_72448_b, dz = z - point.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vector3d func_213322_ci() {
		return motion;
	}

	public void func_213317_d(Vector3d motion) {
		this.motion = motion;
	}

	public void func_213293_j(double x, double y, double z) {
		this.motion = new Vector3d(x, y, z);
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/** updateFallState: falling is not simulated here. */
	protected void func_184231_a(double y, boolean onGround, net.minecraft.block.BlockState state, BlockPos pos) {
	}

	/**
	 * Null in this stub; in Minecraft every entity must build its own spawn packet.
	 */
	public net.minecraft.network.IPacket<?> func_213297_N() {
		return null;
	}

	/**
	 * This stub plays nothing; Minecraft plays the sound unless the entity is silent.
	 */
	public void func_184185_a(net.minecraft.util.SoundEvent sound, float volume, float pitch) {
	}

	protected void func_180429_a(BlockPos pos, net.minecraft.block.BlockState state) {
	}

	/** entityDropItem: puts the stack into the world as an item entity at this entity's feet. */
	public net.minecraft.entity.item.ItemEntity func_199701_a_(net.minecraft.item.ItemStack stack) {
		if (stack.func_190926_b() || field_70170_p.func_201670_d())
			return null;
		net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, x, y, z, stack);
		field_70170_p.func_217376_c(item);
		return item;
	}

	protected int getPermissionLevel() {
		return 0;
	}

	public boolean func_211513_k(int level) {
		return getPermissionLevel() >= level;
	}

	public CommandSource func_195051_bN() {
		return new CommandSource(this, func_213303_ch(), new Vector2f(field_70125_A, field_70177_z),
				field_70170_p instanceof ServerWorld ? (ServerWorld) field_70170_p : null, getPermissionLevel(), func_200200_C_().getString(),
				func_145748_c_(), func_184102_h(), this);
	}

	@Override
	public void func_145747_a(ITextComponent text, UUID sender) {
	}

	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		// Minecraft saves Pos as a list of three doubles, not as one string like this stub.
		nbt.func_74778_a("Pos", x + ", " + y + ", " + z);
		nbt.func_218657_a("ForgeData", persistentData);
		nbt.func_218657_a("ForgeCaps", serializeCaps());
		return nbt;
	}
}
