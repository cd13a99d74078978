// Stand-in for Minecraft (not the real game): who runs a command, where, and with what permission.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	private final ICommandSource source;
	private final Vector3d pos;
	private final Vector2f rotation;
	private final ServerWorld world;
	private final int permissionLevel;
	private final String name;
	private final ITextComponent displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean feedbackDisabled;

	public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
			ITextComponent displayName, MinecraftServer server, Entity entity) {
		this(source, pos, rotation, world, permissionLevel, name, displayName, server, entity, false);
	}

	private CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
			ITextComponent displayName, MinecraftServer server, Entity entity, boolean feedbackDisabled) {
		this.source = source;
		this.pos = pos;
		this.rotation = rotation;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.feedbackDisabled = feedbackDisabled;
	}

	/** Readable name of {@link #func_197031_a()}, as DryadExpansionPanelExpandProcedure calls it. */
	public CommandSource withFeedbackDisabled() {
		return func_197031_a();
	}

	public CommandSource func_197031_a() {
		return new CommandSource(source, pos, rotation, world, permissionLevel, name, displayName, server, entity, true);
	}

	public CommandSource func_197033_a(int level) {
		return new CommandSource(source, pos, rotation, world, level, name, displayName, server, entity, feedbackDisabled);
	}

	public boolean func_197034_c(int level) {
		return permissionLevel >= level;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public ServerWorld func_197023_e() {
		return world;
	}

	public Vector3d func_197036_d() {
		return pos;
	}

	public MinecraftServer func_197028_i() {
		return server;
	}

	/** sendFeedback: what a command did, told to whoever ran it unless feedback is off. */
	public void func_197030_a(ITextComponent message, boolean allowLogging) {
		// allowLogging is ignored and the source is not asked whether it wants feedback; the game
		// also tells operators when it is true.
		if (!feedbackDisabled)
			source.func_145747_a(message, Util.field_240973_b_);
	}

	/** sendErrorMessage: why a command was refused, shown unless feedback is off. */
	public void func_197021_a(ITextComponent message) {
		// Printed rather than sent to the source in red, as the game does, and not gated on the
		// source accepting errors.
		if (!feedbackDisabled)
			Main.show("command refused", message.getString());
	}

	public String getName() {
		return name;
	}
}
