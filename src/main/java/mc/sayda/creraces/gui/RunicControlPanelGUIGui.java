/*
 * Registers a container type named "runic_control_panel_gui" and binds it to
 * RunicControlPanelGUIGuiWindow on the client. No button message is registered and no button
 * action is handled here, and the container holds no slots. The constructor must run before the
 * registry event and before any container is built, because both read the static containerType it
 * sets.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;

import mc.sayda.creraces.CreracesModElements;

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

@CreracesModElements.ModElement.Tag
public class RunicControlPanelGUIGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Null until the constructor runs; the registry handler, initElements and the container
	 * constructor read it.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public RunicControlPanelGUIGui(CreracesModElements instance) {
		super(instance, 439);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Names and registers the object created in the constructor.
			event.getRegistry().register(containerType.setRegistryName("runic_control_panel_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// The binding to the RunicControlPanelGUIGuiWindow constructor is deferred through
		// DeferredWorkQueue.runLater.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, RunicControlPanelGUIGuiWindow::new));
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
			// With no extra data the position stays 0, 0, 0.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// Accepts any player.
			return true;
		}
	}
}
