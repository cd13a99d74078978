/*
 * Sends the buttons of a summoning screen to server-side procedures. The constructor does three
 * things. It registers ButtonPressedMessage, fills a static container type, and subscribes a
 * mod-bus handler that registers that type as "ghoul_summon_gui". The client binds the type to its
 * window class. A press is decoded, queued onto the server thread and routed by
 * handleButtonAction. Depending on the button, it opens the wanderer or reaper summon screens,
 * runs SummonGhoulProcedure, opens the test screen, or opens undead info.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.OpenReaperSummonGuiProcedure;
import mc.sayda.creraces.procedures.OpenTestGUIProcedure;
import mc.sayda.creraces.procedures.OpenUndeadA1InfoGUIProcedure;
import mc.sayda.creraces.procedures.OpenWandererSummonGuiProcedure;
import mc.sayda.creraces.procedures.SummonGhoulProcedure;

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
public class GhoulSummonGUIGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Set by the constructor before anything else uses it. Both the registry handler and every
	 * container read this field.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public GhoulSummonGUIGui(CreracesModElements instance) {
		super(instance, 430);
		// One message class carries every press. Decoding must follow the int order buffer uses.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Runs on the container registry event and names the stored type "ghoul_summon_gui".
			// This relies on the constructor having filled containerType.
			event.getRegistry().register(containerType.setRegistryName("ghoul_summon_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Deferred until loading work runs. It binds this container type to
		// GhoulSummonGUIGuiWindow on the client.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, GhoulSummonGUIGuiWindow::new));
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
		 * Built from the server's data through the factory. The block position fills x, y and z,
		 * which stay 0 with null extraData.
		 */
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Returning true keeps the container valid for every player.
			return true;
		}
	}

	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		/**
		 * Reads button, x, y, z as four 4-byte ints, 16 bytes, matching the order buffer writes.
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
			// The fields are copied into locals before the call, which gives the same result as
			// passing them directly. Everything runs on the main thread with the sender as entity.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			});
			context.setPacketHandled(true);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The client sends the coordinates, and the load check below must pass before any button
		// acts.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// Handled IDs are 0 to 5 and 7. ID 6 and any other value match no branch and do nothing.
		if (buttonID == 0) {
			{
				// This map carries entity and position but no world key. The same holds for
				// buttons 1, 3, 4 and 7.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				OpenWandererSummonGuiProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 1) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				OpenReaperSummonGuiProcedure.executeProcedure($_dependencies);
			}
		}
		// Only entity and world are passed. The loaded position goes unused by
		// SummonGhoulProcedure.
		if (buttonID == 2) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				SummonGhoulProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 3) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				OpenWandererSummonGuiProcedure.executeProcedure($_dependencies);
			}
		}
		// Buttons 3 and 4 repeat buttons 0 and 1: same procedure, same keys.
		if (buttonID == 4) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				OpenReaperSummonGuiProcedure.executeProcedure($_dependencies);
			}
		}
		// Among the screen-opening branches, only this one also puts world in the map.
		if (buttonID == 5) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				OpenTestGUIProcedure.executeProcedure($_dependencies);
			}
		}
		// Example: button 7 at (8, 64, 8) opens undead info with those coordinates, if that block
		// is loaded.
		if (buttonID == 7) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				OpenUndeadA1InfoGUIProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
