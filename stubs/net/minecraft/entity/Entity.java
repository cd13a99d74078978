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
	private double x, y, z;
	public float field_70177_z, field_70125_A;
	protected UUID entityUniqueID = UUID.randomUUID();
	private CompoundNBT persistentData = new CompoundNBT();
	public boolean field_70128_L;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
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

	public BlockPos func_233580_cy_() {
		return new BlockPos(x, y, z);
	}

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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

	public ITextComponent func_200200_C_() {
		return new StringTextComponent(type == null ? getClass().getSimpleName() : type.toString());
	}

	public ITextComponent func_145748_c_() {
		return func_200200_C_();
	}

	public CompoundNBT getPersistentData() {
		return persistentData;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public void func_70071_h_() {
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
		nbt.func_74778_a("Pos", x + ", " + y + ", " + z);
		nbt.func_218657_a("ForgeData", persistentData);
		nbt.func_218657_a("ForgeCaps", serializeCaps());
		return nbt;
	}

	public void func_70020_e(CompoundNBT nbt) {
		persistentData = nbt.func_74775_l("ForgeData");
		deserializeCaps(nbt.func_74775_l("ForgeCaps"));
	}
}
