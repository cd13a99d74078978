/*
 * Registers a menu type for a five-slot screen and builds its container. The constructor creates
 * the type in the static containerType field and subscribes a handler that registers it as
 * golem_legacy_gui when the registry event fires. On the client, initElements queues the pairing
 * of that type with GolemLegacyGUIGuiWindow. Every GuiContainerMod passes containerType to its
 * superclass, so this element must be constructed before any menu opens. Items put in the slots
 * last only as long as the menu: on close, the server hands them back to the player.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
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
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@CreracesModElements.ModElement.Tag
public class GolemLegacyGUIGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GolemLegacyGUIGui(CreracesModElements instance) {
		super(instance, 441);
		// The factory lets the client build a GuiContainerMod from the window id, the player's
		// inventory and the extra bytes sent when the menu opens.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("golem_legacy_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Queued through DeferredWorkQueue so that pairing the type with its window runs later in
		// setup, and only on the client.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, GolemLegacyGUIGuiWindow::new));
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
		IItemHandler internal;
		Map<Integer, Slot> customSlots = new HashMap<>();

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data, the coordinates keep their default of 0, 0, 0.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// A fresh handler is made for each menu, so nothing ties these five stacks to a block
			// or an item; that is why the close handler empties them.
			this.internal = new ItemStackHandler(5);
			// Slots are added in order, so map key n is also container slot n; the two numbers
			// after the slot index are its pixel position on the screen.
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 119, 36)));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 49, 72)));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 128, 135)));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 38, 162)));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 92, 144)));
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// There is no distance or block check, so the menu stays usable wherever the player
			// is.
			return true;
		}

		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			// the screen shows no inventory to move the stack to
			return ItemStack.field_190927_a;
		}

		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			super.func_75134_a(playerIn);
			// the slots belong to no block: give what is left in them back to the player
			if (playerIn instanceof ServerPlayerEntity) {
				for (int j = 0; j < internal.getSlots(); ++j) {
					// Extracting the full count of slot j empties it. The returned stack is
					// offered to the player's inventory, and whatever is still in it afterwards is
					// dropped at the player, so no item is lost.
					ItemStack stack = internal.extractItem(j, internal.getStackInSlot(j).func_190916_E(), false);
					playerIn.field_71071_by.func_70441_a(stack);
					if (!stack.func_190926_b()) {
						playerIn.func_71019_a(stack, false);
					}
				}
			}
		}
	}
}
