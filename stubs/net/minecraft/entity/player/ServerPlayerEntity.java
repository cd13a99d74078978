// Stand-in for Minecraft (not the real game): the server's player; what it is told is shown on the console.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	private int permissionLevel;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID uuid) {
		super(world, name, uuid);
		this.field_71133_b = server;
	}

	public void setPermissionLevel(int level) {
		permissionLevel = level;
	}

	@Override
	protected int getPermissionLevel() {
		return permissionLevel;
	}

	@Override
	public void func_146105_b(ITextComponent text, boolean actionBar) {
		Main.show(actionBar ? "status" : "chat", text.getString());
	}

	/** Closes the container and, as the close packet does, the screen of this player's client. */
	@Override
	public void func_71053_j() {
		super.func_71053_j();
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g != null && mc.field_71439_g.func_110124_au().equals(func_110124_au()))
			mc.func_147108_a(null);
	}

	@Override
	public void func_145747_a(ITextComponent text, UUID sender) {
		Main.show("chat", text.getString());
	}
}
