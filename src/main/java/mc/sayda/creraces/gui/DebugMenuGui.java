/*
 * Registers a menu container type named debug_menu and binds it on the client to the
 * DebugMenuGuiWindow screen. Button presses travel from client to server as a message of four
 * ints. The constructor sets up the shared static container type and the message codec; the
 * registry event then registers that type, and a deferred client task maps it to the window. On
 * the server, handleButtonAction checks that the sender still has this menu open and that the
 * position is loaded. It then passes the entity and world to one debug procedure per button
 * number, adding coordinates only for button 5.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.DebugCDResetProcedure;
import mc.sayda.creraces.procedures.DebugLegacyProcedure;
import mc.sayda.creraces.procedures.DebugPointsProcedure;
import mc.sayda.creraces.procedures.DebugPtResetProcedure;
import mc.sayda.creraces.procedures.DebugRankupProcedure;
import mc.sayda.creraces.procedures.OpenHumanSelectorGUIProcedure;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;

@CreracesModElements.ModElement.Tag
public class DebugMenuGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Shared by the registry handler, the client screen binding and every GuiContainerMod; it
	 * stays null until the constructor runs, so no container of this menu can be built before
	 * that.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public DebugMenuGui(CreracesModElements instance) {
		super(instance, 203);
		// buffer writes a message, the PacketBuffer constructor reads one back, and handler runs
		// it on the receiving side.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("debug_menu"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Deferred so the binding runs later on the main thread, not during parallel mod loading;
		// afterwards, opening this container type on the client builds a DebugMenuGuiWindow.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, DebugMenuGuiWindow::new));
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data, x, y and z keep their default 0, so the menu then reports the
			// origin as its position.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		/**
		 * Returning true keeps the menu valid for any player, whatever their distance.
		 */
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public static class ButtonPressedMessage {
		/**
		 * The wire format is these four ints in this order, 16 bytes in all: button 3 at (10, 64,
		 * -5) is written as 3, 10, 64, -5.
		 */
		int buttonID, x, y, z;

		/**
		 * Must read in the same order that buffer writes, or buttonID and the coordinates come out
		 * swapped.
		 */
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Network handlers run off the main thread, so the game-state work is queued onto it,
			// and the sender is looked up inside the queued task.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			});
			context.setPacketHandled(true);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// A press is ignored unless the player's open container belongs to this menu, so a message
		// that arrives after another menu was opened does nothing.
		if (!(entity.field_71070_bA instanceof GuiContainerMod))
			return;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// The checked ids are distinct, so at most one procedure runs, and an id outside 0 to 5
		// runs none.
		if (buttonID == 0) {
			{
				// Procedures read their inputs from a string-keyed map; buttons 0 to 4 pass only
				// entity and world.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				DebugCDResetProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 1) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				DebugRankupProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 2) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				DebugLegacyProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 3) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				DebugPointsProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 4) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				DebugPtResetProcedure.executeProcedure($_dependencies);
			}
		}
		// Only button 5 also passes x, y and z, taken from the message after the loaded check
		// above.
		if (buttonID == 5) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				OpenHumanSelectorGUIProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
