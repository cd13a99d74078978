// Stand-in for Forge's event bus (not the real Forge): the base of every event. Nothing in the mod cancels one.
package net.minecraftforge.eventbus.api;

public class Event {
	/**
	 * Always false; Forge's returns what setCanceled set.
	 */
	public boolean isCanceled() {
		return false;
	}
}
