// Stand-in for Forge's network (not the real Forge): keeps each message's encoder, decoder and handler; a message sent
// is encoded into a PacketBuffer, decoded, and handled in process on the other side, as the client and server would.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class SimpleChannel {
	private record Message<T>(BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
	}

	/** Set by the host to learn which message a button would send, without sending it. */
	public static Function<Object, RuntimeException> probe;
	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * The index is ignored; Forge writes it as the message's id on the wire.
	 */
	public <T> void registerMessage(int index, Class<T> type, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	public <T> void sendToServer(T message) {
		if (probe != null)
			throw probe.apply(message);
		ServerPlayerEntity sender = ServerLifecycleHooks.getCurrentServer().func_184103_al()
				.func_177451_a(Minecraft.func_71410_x().field_71439_g.func_110124_au());
		deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
	}

	/**
	 * Only the local player receives it; Forge sends to every target.
	 */
	public <T> void send(PacketDistributor.PacketTarget target, T message) {
		if (Minecraft.func_71410_x() == null || Minecraft.func_71410_x().field_71439_g == null)
			return;
		for (ServerPlayerEntity player : target.players)
			if (player.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au()))
				deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private <T> void deliver(T message, NetworkEvent.Context context) {
		Message<T> m = (Message<T>) messages.get(message.getClass());
		if (m == null)
			throw new IllegalStateException("Unregistered message " + message.getClass() + " on " + name);
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		m.encoder.accept(message, buffer);
		m.handler.accept(m.decoder.apply(buffer), () -> context);
	}
}
