// Stand-in for Minecraft (not the real game): a packet's bytes over a netty ByteBuf; saved data goes as its SNBT-free form.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public PacketBuffer writeInt(int value) {
		buf.writeInt(value);
		return this;
	}

	public int readInt() {
		return buf.readInt();
	}

	public PacketBuffer writeDouble(double value) {
		buf.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return buf.readDouble();
	}

	public PacketBuffer writeBoolean(boolean value) {
		buf.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return buf.readBoolean();
	}

	public PacketBuffer writeByte(int value) {
		buf.writeByte(value);
		return this;
	}

	public byte readByte() {
		return buf.readByte();
	}

	/** Bytes left to read. */
	public int readableBytes() {
		return buf.readableBytes();
	}

	/**
	 * Three ints here, while the game packs the position into one long.
	 */
	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	/**
	 * A four-byte length and no size check here, while the game writes a VarInt length and throws
	 * past 32767 bytes.
	 */
	public PacketBuffer func_180714_a(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(bytes.length).writeBytes(bytes);
		return this;
	}

	public String func_218666_n() {
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * Its own layout, for double, boolean, string, int and compound values only, unlike the game's
	 * NBT format.
	 */
	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		buf.writeInt(nbt.func_150296_c().size());
		for (String key : nbt.func_150296_c()) {
			func_180714_a(key);
			Object v = nbt.func_74764_b(key) ? value(nbt, key) : null;
			if (v instanceof Double) {
				buf.writeByte(0).writeDouble((Double) v);
			} else if (v instanceof Boolean) {
				buf.writeByte(1).writeBoolean((Boolean) v);
			} else if (v instanceof String) {
				buf.writeByte(2);
				func_180714_a((String) v);
			} else if (v instanceof Integer) {
				buf.writeByte(3).writeInt((Integer) v);
			} else {
				buf.writeByte(4);
				func_150786_a((CompoundNBT) v);
			}
		}
		return this;
	}

	public CompoundNBT func_150793_b() {
		CompoundNBT nbt = new CompoundNBT();
		int n = buf.readInt();
		for (int i = 0; i < n; i++) {
			String key = func_218666_n();
			switch (buf.readByte()) {
				case 0 -> nbt.func_74780_a(key, buf.readDouble());
				case 1 -> nbt.func_74757_a(key, buf.readBoolean());
				case 2 -> nbt.func_74778_a(key, func_218666_n());
				case 3 -> nbt.func_74768_a(key, buf.readInt());
				default -> nbt.func_218657_a(key, func_150793_b());
			}
		}
		return nbt;
	}

	private static Object value(CompoundNBT nbt, String key) {
		return nbt.get(key);
	}
}
