/*
 * Registers the server configuration menu as a container type and carries its button presses from
 * the client to the server. The constructor sets the static containerType, registers the
 * ButtonPressedMessage encoder, decoder and handler, and adds ContainerRegisterHandler to the mod
 * event bus, so the type exists before the registry event fires and before any GuiContainerMod is
 * built. On the client, initElements binds the type to its window class. A press travels as four
 * ints and is queued onto the main thread. handleButtonAction then maps the button id to one
 * procedure and hands it a map of named dependencies.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.OpenRaceBanMenuProcedure;
import mc.sayda.creraces.procedures.ServerConfigSaveCloseProcedure;
import mc.sayda.creraces.procedures.ToggleAllowA1Procedure;
import mc.sayda.creraces.procedures.ToggleAllowA2Procedure;
import mc.sayda.creraces.procedures.ToggleBonusDamageProcedure;
import mc.sayda.creraces.procedures.ToggleCoinDropProcedure;
import mc.sayda.creraces.procedures.ToggleExperimentalProcedure;
import mc.sayda.creraces.procedures.ToggleOnlineModeProcedure;
import mc.sayda.creraces.procedures.TogglePopupsProcedure;
import mc.sayda.creraces.procedures.ToggleRaceGriefingProcedure;
import mc.sayda.creraces.procedures.ToggleSafeModeProcedure;
import mc.sayda.creraces.procedures.ToggleSagWingsProcedure;
import mc.sayda.creraces.procedures.ToggleUseCustomRacesProcedure;
import mc.sayda.creraces.procedures.ToggleUseTeamsProcedure;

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
public class ServerConfigMenuGui extends CreracesModElements.ModElement {
	/**
	 * Static, so every instance of this class and every open copy of the menu share this one map.
	 */
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Null until the constructor runs. The registry handler, the client screen binding and each
	 * GuiContainerMod constructor all read it, so all of them depend on construction happening
	 * first.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public ServerConfigMenuGui(CreracesModElements instance) {
		super(instance, 201);
		// buffer writes buttonID, x, y, z and the PacketBuffer constructor reads them back in that
		// same order; the two must change together or every field after the change is read from
		// the wrong place.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Runs when the container registry event fires; the name is set on the shared type
			// just before it is registered.
			event.getRegistry().register(containerType.setRegistryName("server_config_menu"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Deferred rather than run in this call; once it runs, each container of this type opens a
		// ServerConfigMenuGuiWindow on the client.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, ServerConfigMenuGuiWindow::new));
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	/**
	 * A container with no slots that only records the opening player, that player's world and a
	 * block position.
	 */
	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data, x, y and z keep their default of 0. Otherwise a position sent as
			// (10, 64, -5) gives x=10, y=64, z=-5.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		/**
		 * Returns true for any player, so this check never closes the menu by itself.
		 */
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	/**
	 * Payload for one button press: the button id and the x, y, z position held by the screen.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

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

		/**
		 * Runs on the network thread. The action is queued so that handleButtonAction runs on the
		 * main thread with the sending player. The packet is marked handled at once, before the
		 * queued work has run.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Every if tests the same id, so at most one procedure runs, and an id outside 0 to 13 does
	 * nothing after passing the checks. Button 0 gets the player and world, button 10 gets the
	 * player, position and world, and every other id gets only the world.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// only accept button actions while this menu is open for the sender
		if (!(entity.field_71070_bA instanceof GuiContainerMod))
			return;
		// Each branch builds its own map, so keys put in for one button never reach another
		// button's procedure.
		if (buttonID == 0) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("world", world);
				ServerConfigSaveCloseProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 1) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleRaceGriefingProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 2) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleSagWingsProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 3) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleCoinDropProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 4) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleUseTeamsProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 5) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleAllowA1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 6) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleAllowA2Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 7) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleExperimentalProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 8) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleSafeModeProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 9) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleOnlineModeProcedure.executeProcedure($_dependencies);
			}
		}
		// This is the only branch that passes the message's x, y, z on to its procedure.
		if (buttonID == 10) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				OpenRaceBanMenuProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 11) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleUseCustomRacesProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 12) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				ToggleBonusDamageProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 13) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				TogglePopupsProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
