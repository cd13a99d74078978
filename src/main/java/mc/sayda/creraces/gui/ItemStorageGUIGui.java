/*
 * Registers the item_storage_gui menu type and builds a six-slot storage menu above the player's
 * inventory and hotbar. The opening data carries a block position and, optionally, one trailing
 * byte naming a hand. With that byte, the six slots use the held stack's item-handler capability,
 * so their contents stay with that item, which ShopTest checks. Without it, they use a new handler
 * that nothing keeps. get() exposes the six custom slots by index, and shift-clicks move stacks
 * between the custom area and the player's slots.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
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
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@CreracesModElements.ModElement.Tag
public class ItemStorageGUIGui extends CreracesModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	private static ContainerType<GuiContainerMod> containerType = null;

	public ItemStorageGUIGui(CreracesModElements instance) {
		super(instance, 2104);
		// This type must exist before any GuiContainerMod is made, because that constructor passes
		// it to Container.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("item_storage_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, ItemStorageGUIGuiWindow::new));
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		World world;
		PlayerEntity entity;
		int x, y, z;
		private IItemHandler internal;
		private Map<Integer, Slot> customSlots = new HashMap<>();
		private boolean bound = false;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// This default handler is replaced below when the menu is bound to a held item.
			this.internal = new ItemStackHandler(6);
			BlockPos pos = null;
			// Without extra data, pos stays null, the coordinates stay 0 and the menu is never
			// bound.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			if (pos != null) {
				// Exactly one byte left after the position means a hand choice was appended: 0
				// picks one hand's stack and any other value picks the other hand's.
				if (extraData.readableBytes() == 1) { // bound to item
					byte hand = extraData.readByte();
					ItemStack itemstack;
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					// If the stack has no item-handler capability, internal and bound stay as they
					// were. The swap must happen before the slots below are built, since each slot
					// keeps the handler it is given.
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				}
			}
			// Custom slots are added first, so they take container indices 0 to 5, and
			// customSlots.size() marks where the player's slots begin.
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 16, 18) {
			}));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 52, 18) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 88, 18) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 16, 45) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 52, 45) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 88, 45) {
			}));
			int si;
			int sj;
			// Inventory indices 9 to 35 fill three rows 18 pixels apart; for example, si = 1 and
			// sj = 0 gives inventory index 18 at (8, 102). They become container indices 6 to 32.
			for (si = 0; si < 3; ++si)
				for (sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 84 + si * 18));
			// Hotbar indices 0 to 8 come last as container indices 33 to 41, so hotbar slot 8 is
			// container index 41.
			for (si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 0 + 8 + si * 18, 0 + 142));
		}

		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}

		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			// For example, index 2 is a custom slot, so its stack merges into indices 6 to 41
			// starting from the end, and hotbar slot 8 is tried first.
			Slot slot = this.field_75151_b.get(index);
			ItemStack itemstack = slot.func_75211_c();
			ItemStack moved = itemstack.func_77946_l();
			// the custom slots give to the player's inventory, the inventory gives to the custom slots
			if (itemstack.func_190926_b() || !(index < customSlots.size()
					? this.func_75135_a(itemstack, customSlots.size(), this.field_75151_b.size(), true)
					: this.func_75135_a(itemstack, 0, customSlots.size(), false)))
				return ItemStack.field_190927_a;
			// Whatever the merge left goes back into the clicked slot. Returning the untouched
			// copy reports a move, while the empty result above ends the shift-click.
			slot.func_75215_d(itemstack.func_190926_b() ? ItemStack.field_190927_a : itemstack);
			return moved;
		}
	}
}
