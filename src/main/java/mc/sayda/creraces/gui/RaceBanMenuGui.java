/*
 * Drives a 22-button menu that saves and toggles race bans on the server. Clicks arrive as
 * ButtonPressedMessage packets holding a button index and a block position. The handler acts only
 * when the sender has this menu's container open, and then calls handleButtonAction. That method
 * checks the position is loaded and maps index 0 to the save-back procedure and 1 through 21 to
 * the ban-toggle procedures. The ContainerType is created in the constructor and registered as
 * race_ban_menu, and the container factory and client window binding both reuse it.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.RaceBansSaveBackProcedure;
import mc.sayda.creraces.procedures.ToggleBanRace0Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace10Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace11Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace12Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace13Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace14Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace15Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace16Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace17Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace18Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace19Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace1Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace20Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace2Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace3Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace4Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace5Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace6Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace7Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace8Procedure;
import mc.sayda.creraces.procedures.ToggleBanRace9Procedure;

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
public class RaceBanMenuGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Shared static type. The constructor sets it before the registry event, container creation or
	 * the client binding can read it.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public RaceBanMenuGui(CreracesModElements instance) {
		super(instance, 202);
		// Registers the wire format: buffer writes, the PacketBuffer constructor reads, handler
		// applies.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Registers the already-built type under a fixed name, so the same instance serves
			// registration and container construction.
			event.getRegistry().register(containerType.setRegistryName("race_ban_menu"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Binding is deferred to the main thread and limited to the client, where the window class
		// exists.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, RaceBanMenuGuiWindow::new));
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

		/**
		 * If extraData is absent the x, y and z fields stay 0.
		 */
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			if (extraData != null) {
				// Reads the one block position sent with the opening request and splits it into
				// coordinates.
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		/**
		 * Reads buttonID, x, y, z in that order to match buffer; a swapped order would turn
		 * coordinates into button IDs.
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

		/**
		 * Each message is exactly four ints, 16 bytes.
		 */
		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				// The task stops unless there is a sending player whose open container is this
				// menu's GuiContainerMod. A player with any other screen open, or none, cannot
				// trigger a ban action through this message.
				if (entity == null || !(entity.field_71070_bA instanceof GuiContainerMod))
					return;
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			});
			// Marked handled right away; the queued task may still return early without acting.
			context.setPacketHandled(true);
		}
	}

	/**
	 * Dispatches on buttonID with independent ifs; one value matches at most one branch, and IDs
	 * outside 0 to 21 do nothing after the loaded check.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Button 0 is the only branch given entity and coordinates as well as world.
		if (buttonID == 0) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				RaceBansSaveBackProcedure.executeProcedure($_dependencies);
			}
		}
		// For most IDs from 1 to 21 the procedure number is the button ID minus one; for example
		// button 12 runs ToggleBanRace11Procedure.
		if (buttonID == 1) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace0Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 2) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 3) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace2Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 4) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace3Procedure.executeProcedure($_dependencies);
			}
		}
		// Buttons 5 and 6 depart from the minus-one rule: 5 runs ToggleBanRace5Procedure and 6
		// runs ToggleBanRace4Procedure.
		if (buttonID == 5) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 6) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace4Procedure.executeProcedure($_dependencies);
			}
		}
		// From button 7 onward the minus-one rule holds again, through button 21 running
		// ToggleBanRace20Procedure.
		if (buttonID == 7) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace6Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 8) {
			{
				// Each toggle receives only the world in its map, so no entity or coordinates
				// reach it.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace7Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 9) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace8Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 10) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace9Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 11) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace10Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 12) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace11Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 13) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace12Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 14) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace13Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 15) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace14Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 16) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace15Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 17) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace16Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 18) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace17Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 19) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace18Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 20) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace19Procedure.executeProcedure($_dependencies);
			}
		}
		// Highest handled ID; a packet with 22 or more does nothing.
		if (buttonID == 21) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBanRace20Procedure.executeProcedure($_dependencies);
			}
		}
	}
}
