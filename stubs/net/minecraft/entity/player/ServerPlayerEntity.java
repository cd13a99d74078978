// Stand-in for Minecraft (not the real game): the server's player; what it is told is shown on the console.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	public final net.minecraft.server.management.PlayerInteractionManager field_71134_c = new net.minecraft.server.management.PlayerInteractionManager();
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
	private int permissionLevel;
	private RegistryKey<World> respawnDimension = World.field_234918_g_;
	private net.minecraft.util.math.BlockPos respawnPosition;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID uuid) {
		super(world, name, uuid);
		this.field_71133_b = server;
	}

	/** Moves the player to a position in a world; into another world as the game does, with the changed-dimension event. */
	public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
		RegistryKey<World> from = field_70170_p.func_234923_W_();
		if (world != field_70170_p) {
			field_70170_p.getEntities().remove(this);
			world.func_217376_c(this);
		}
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
		if (!from.equals(world.func_234923_W_()))
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, world.func_234923_W_()));
	}

	/** setGameType */
	@Override
	public void func_71033_a(net.minecraft.world.GameType type) {
		field_71134_c.func_73076_a(type);
	}

	/** getAdvancements */
	public net.minecraft.advancements.PlayerAdvancements func_192039_O() {
		return field_71133_b.playerAdvancements(this);
	}

	/** getRespawnPosition: null when none was set. */
	public net.minecraft.util.math.BlockPos func_241140_K_() {
		return respawnPosition;
	}

	/** getRespawnDimension: the overworld when none was set. */
	public RegistryKey<World> func_241141_L_() {
		return respawnDimension;
	}

	/** setRespawnPosition: a null position clears it (back to the overworld). */
	public void func_242111_a(RegistryKey<World> dimension, net.minecraft.util.math.BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		// angle, forced and sendMessage are ignored, unlike Minecraft, which keeps them.
		respawnDimension = pos == null ? World.field_234918_g_ : dimension;
		respawnPosition = pos;
	}

	public void setPermissionLevel(int level) {
		permissionLevel = level;
	}

	@Override
	protected int getPermissionLevel() {
		// Set by setPermissionLevel only; Minecraft reads the server's operator list.
		return permissionLevel;
	}

	@Override
	public void func_146105_b(ITextComponent text, boolean actionBar) {
		tell(actionBar ? "status" : "chat", text);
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
		tell("chat", text);
	}

	/** Shows what this player is told; a player other than the acting one is named. */
	private void tell(String kind, ITextComponent text) {
		Main.show(this == Main.player ? kind : kind + " to " + func_200200_C_().getString(), text.getString());
	}
}
