// Stand-in for Minecraft's client (not the real game): the client's own player and world, separate from the server's,
// and the screen it shows (opened and closed screens are printed with their text and buttons).
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.server.Main;

public class Minecraft {
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	public Screen field_71462_r;
	public final KeyboardListener field_195559_v = new KeyboardListener();
	private final TextureManager textureManager = new TextureManager();

	private final net.minecraft.client.renderer.ItemRenderer itemRenderer = new net.minecraft.client.renderer.ItemRenderer();

	public final net.minecraft.client.renderer.GameRenderer field_71460_t = new net.minecraft.client.renderer.GameRenderer();

	public Minecraft() {
		instance = this;
	}

	/** getItemRenderer. */
	public net.minecraft.client.renderer.ItemRenderer func_175599_af() {
		return itemRenderer;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	private final net.minecraft.client.network.play.ClientPlayNetHandler connection = new net.minecraft.client.network.play.ClientPlayNetHandler();

	/** getConnection */
	public net.minecraft.client.network.play.ClientPlayNetHandler func_147114_u() {
		return connection;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/**
	 * Null only clears here; the game shows the main menu without a world, or the death screen for
	 * a dead player.
	 */
	public void func_147108_a(Screen screen) {
		if (field_71462_r != null) {
			Screen old = field_71462_r;
			field_71462_r = null;
			old.func_231164_f_();
			Main.show("screen", "closed " + old.func_231171_q_().getString());
		}
		field_71462_r = screen;
		if (screen != null) {
			// Fixed size; the game passes the window's scaled width and height.
			screen.func_231158_b_(this, 427, 240);
			Main.show("screen", "opened " + screen.func_231171_q_().getString());
			screen.describe().forEach(line -> Main.show("screen", "  " + line));
		}
	}
}
