// Stand-in for Minecraft's client (not the real game): the keyboard.
package net.minecraft.client;

public class KeyboardListener {
	/**
	 * Key repeat ignored.
	 */
	public void func_197967_a(boolean repeat) {
	}
}
