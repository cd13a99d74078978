// Stand-in for Forge's network (not the real Forge): opens a screen as the game does: the server container from the
// provider, then on the client the container from the written buffer and its screen from the registered factory.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	private static int windowId;

	/** The packet that makes a mod's entity on the client; in process the client needs nothing from it. */
	public static net.minecraft.network.IPacket<?> getEntitySpawningPacket(net.minecraft.entity.Entity entity) {
		return new net.minecraft.network.IPacket<Object>() {
		};
	}

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		openGui(player, provider, buf -> buf.func_179255_a(pos));
	}

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, Consumer<PacketBuffer> extraData) {
		// One counter for all players that never wraps; the game counts per player from 1 to 100.
		int id = ++windowId;
		Container server = provider.createMenu(id, player.field_71071_by, player);
		player.field_71070_bA = server;
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		extraData.accept(buffer);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == null || !mc.field_71439_g.func_110124_au().equals(player.func_110124_au()))
			return;
		Container client = server.func_216957_a().create(id, mc.field_71439_g.field_71071_by, buffer);
		mc.field_71439_g.field_71070_bA = client;
		mc.func_147108_a(ScreenManager.create(client, mc.field_71439_g.field_71071_by, provider.func_145748_c_()));
	}
}
