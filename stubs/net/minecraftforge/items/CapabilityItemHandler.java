// Stand-in for Forge (not the real Forge): the capability under which items and blocks expose their slots.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {
	public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = CapabilityManager.INSTANCE.register(IItemHandler.class, null,
			() -> new ItemStackHandler());
}
