/*
 * Defines a single-stack item that carries its own six-slot inventory and opens a container screen
 * for it on right-click. Each stack gets an InventoryCapability whose ItemStackHandler is saved
 * and loaded as NBT along with the stack. On the server, right-click opens the GUI and sends the
 * player's block position plus a hand byte, which the container reads to find the stack in use.
 */
package mc.sayda.creraces.item;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.gui.ItemStorageGUIGui;
import mc.sayda.creraces.itemgroup.SpecialItemsTabItemGroup;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class ItemStorageItem extends CreracesModElements.ModElement {
	/**
	 * Forge fills this with the registered item after registration, and it is null before then;
	 * isItemValid compares stacks against it.
	 */
	@ObjectHolder("creraces:item_storage")
	public static final Item block = null;

	public ItemStorageItem(CreracesModElements instance) {
		super(instance, 2103);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(SpecialItemsTabItemGroup.tab).func_200917_a(1));
			setRegistryName("item_storage");
		}

		/**
		 * Runs the default use and returns its result unchanged; the GUI opens only when the
		 * entity is a server player, so the client-side call adds nothing.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			if (entity instanceof ServerPlayerEntity) {
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("Item Storage");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The BlockPos floors the position (x 10.7 becomes 10, x -0.5 becomes -1),
						// and then one byte names the hand: 0 for the main hand, 1 for the off
						// hand.
						PacketBuffer packetBuffer = new PacketBuffer(Unpooled.buffer());
						packetBuffer.func_179255_a(new BlockPos(x, y, z));
						packetBuffer.writeByte(hand == Hand.MAIN_HAND ? 0 : 1);
						return new ItemStorageGUIGui.GuiContainerMod(id, inventory, packetBuffer);
					}
				}, buf -> {
					// Sends the same two fields, in the same order, to the client, where the
					// container is built from this buffer; both writers must stay in step with how
					// ItemStorageGUIGui reads them.
					buf.func_179255_a(new BlockPos(x, y, z));
					buf.writeByte(hand == Hand.MAIN_HAND ? 0 : 1);
				});
			}
			return ar;
		}

		/**
		 * A new capability instance is created for every stack, so each stack has its own separate
		 * inventory.
		 */
		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT compound) {
			return new InventoryCapability();
		}
	}

	private static class InventoryCapability implements ICapabilitySerializable<CompoundNBT> {
		private final LazyOptional<ItemStackHandler> inventory = LazyOptional.of(this::createItemHandler);

		/**
		 * Ignores side; any capability other than the item handler gets an empty optional.
		 */
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? this.inventory.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundNBT serializeNBT() {
			return getItemHandler().serializeNBT();
		}

		@Override
		public void deserializeNBT(CompoundNBT nbt) {
			getItemHandler().deserializeNBT(nbt);
		}

		/**
		 * Six slots, each capped at 64 items; isItemValid refuses this storage item, so one cannot
		 * be put inside another.
		 */
		private ItemStackHandler createItemHandler() {
			return new ItemStackHandler(6) {
				@Override
				public int getSlotLimit(int slot) {
					return 64;
				}

				@Override
				public boolean isItemValid(int slot, ItemStack stack) {
					return stack.func_77973_b() != block;
				}
			};
		}

		/**
		 * Resolves the handler for NBT save and load, and throws RuntimeException if the optional
		 * holds no handler.
		 */
		private ItemStackHandler getItemHandler() {
			return inventory.orElseThrow(RuntimeException::new);
		}
	}
}
