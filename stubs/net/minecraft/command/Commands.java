// Stand-in for Minecraft (not the real game): the server's command manager. It registers the game's own commands that the
// mod and the player use (effect, attribute, kill, tp, fill, spawnpoint, op, deop) next to the mod's; a line nobody
// registered (other commands of the game, other mods'), or naming an effect, attribute or block unknown here, is printed
// as run, not rebuilt.
package net.minecraft.command;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import static com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg;
import static com.mojang.brigadier.arguments.DoubleArgumentType.getDouble;
import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.EntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.Main;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	/** An id (effect, attribute, block) this stand-in does not know: the line is printed as run. */
	private static class NotHere extends CommandSyntaxException {
		NotHere() {
			super("unknown here");
		}
	}

	/** Registers the game's commands, as the game's constructor does; each needs permission level 2 (op and deop 3). */
	public Commands() {
		Predicate<CommandSource> op = s -> s.func_197034_c(2);
		// Durations and amplifiers are read as decimals and cut to int, with no bounds, where the
		// game takes bounded integers; its hideParticles argument is missing.
		dispatcher.register(func_197057_a("effect").requires(op)
				.then(func_197057_a("give").then(func_197056_a("targets", EntityArgument.func_197093_b()).then(func_197056_a("effect", word())
						.executes(c -> give(c, 30, 0))
						.then(func_197056_a("seconds", doubleArg()).executes(c -> give(c, (int) getDouble(c, "seconds"), 0))
								.then(func_197056_a("amplifier", doubleArg())
										.executes(c -> give(c, (int) getDouble(c, "seconds"), (int) getDouble(c, "amplifier"))))))))
				.then(func_197057_a("clear").executes(c -> clear(c, null, self(c)))
						.then(func_197056_a("targets", EntityArgument.func_197093_b()).executes(c -> clear(c, null, targets(c)))
								.then(func_197056_a("effect", word()).executes(c -> clear(c, effect(c), targets(c)))))));
		// Only base set is offered, where the game's attribute command also gets values and edits
		// modifiers.
		dispatcher.register(func_197057_a("attribute").requires(op).then(func_197056_a("target", EntityArgument.func_197093_b())
				.then(func_197056_a("attribute", word()).then(func_197057_a("base").then(func_197057_a("set")
						.then(func_197056_a("value", doubleArg()).executes(Commands::attribute)))))));
		dispatcher.register(func_197057_a("kill").requires(op).executes(c -> kill(c, self(c)))
				.then(func_197056_a("targets", EntityArgument.func_197093_b()).executes(c -> kill(c, targets(c)))));
		// Coordinates are plain numbers here; the game's relative ~ and local ^ forms are not
		// read.
		dispatcher.register(func_197057_a("tp").requires(op).then(xyz("", z -> z.executes(c -> tp(c, self(c), null, xyz(c, "")))))
				.then(func_197056_a("targets", EntityArgument.func_197093_b())
						.executes(c -> tp(c, self(c), EntityArgument.func_197088_a(c, "targets"), null))
						.then(xyz("", z -> z.executes(c -> tp(c, targets(c), null, xyz(c, "")))))
						.then(func_197056_a("destination", EntityArgument.func_197093_b())
								.executes(c -> tp(c, targets(c), EntityArgument.func_197088_a(c, "destination"), null)))));
		dispatcher.register(func_197057_a("fill").requires(op).then(xyz("1", z1 -> z1.then(xyz("2", z2 -> z2.then(func_197056_a("block", word())
				.executes(c -> fill(c, false)).then(func_197057_a("outline").executes(c -> fill(c, true)))))))));
		dispatcher.register(func_197057_a("spawnpoint").requires(op).executes(c -> spawnpoint(c, self(c), c.getSource().func_197036_d()))
				.then(func_197056_a("targets", EntityArgument.func_197093_b()).executes(c -> spawnpoint(c, targets(c), c.getSource().func_197036_d()))
						.then(xyz("", z -> z.executes(c -> spawnpoint(c, targets(c), xyz(c, "")))))));
		dispatcher.register(func_197057_a("op").requires(s -> s.func_197034_c(3))
				.then(func_197056_a("targets", EntityArgument.func_197093_b()).executes(c -> op(c, 4, "Made %s a server operator"))));
		dispatcher.register(func_197057_a("deop").requires(s -> s.func_197034_c(3))
				.then(func_197056_a("targets", EntityArgument.func_197093_b()).executes(c -> op(c, 0, "Made %s no longer a server operator"))));
	}

	public CommandDispatcher<CommandSource> func_197054_a() {
		return dispatcher;
	}

	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** Readable name of {@link #func_197059_a}, as DryadExpansionPanelExpandProcedure calls it. */
	public int handleCommand(CommandSource source, String command) {
		return func_197059_a(source, command);
	}

	public int func_197059_a(CommandSource source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		try {
			if (dispatcher.hasCommand(line.split(" ", 2)[0]))
				return dispatcher.execute(line, source);
		} catch (NotHere e) {
			// printed below
		} catch (CommandSyntaxException e) {
			source.func_197021_a(new StringTextComponent(e.getMessage()));
			return 0;
		}
		// The game refuses an unknown command with an error; here it counts as run and gives 1.
		Main.show("server runs", "/" + line + " (as " + source.getName() + ")");
		return 1;
	}

	/** Arguments x, y, z (named with the suffix), the z node shaped by the caller. */
	private static ArgumentBuilder<CommandSource, ?> xyz(String suffix, UnaryOperator<RequiredArgumentBuilder<CommandSource, Double>> z) {
		return func_197056_a("x" + suffix, doubleArg()).then(func_197056_a("y" + suffix, doubleArg()).then(z.apply(func_197056_a("z" + suffix, doubleArg()))));
	}

	private static Vector3d xyz(CommandContext<CommandSource> c, String suffix) {
		return new Vector3d(getDouble(c, "x" + suffix), getDouble(c, "y" + suffix), getDouble(c, "z" + suffix));
	}

	private static BlockPos block(Vector3d pos) {
		return new BlockPos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	private static List<Entity> targets(CommandContext<CommandSource> c) throws CommandSyntaxException {
		return c.getArgument("targets", EntitySelector.class).select(c.getSource());
	}

	/** The source's own entity, for a command given no targets. */
	private static List<Entity> self(CommandContext<CommandSource> c) throws CommandSyntaxException {
		if (c.getSource().func_197022_f() == null)
			throw new CommandSyntaxException("An entity is required to run this command here");
		return List.of(c.getSource().func_197022_f());
	}

	private static String who(List<Entity> targets) {
		return targets.size() == 1 ? targets.get(0).func_145748_c_().getString() : targets.size() + " entities";
	}

	private static int done(CommandContext<CommandSource> c, int count, String feedback) {
		c.getSource().func_197030_a(new StringTextComponent(feedback), true);
		return count;
	}

	/** A registered thing (the mod's) or one of the game's own (its holder class's fields), by id. */
	private static <T extends IForgeRegistryEntry<T>> T lookup(IForgeRegistry<T> registry, Class<?> holder, Class<T> type, String id) throws NotHere {
		T value = registry.getValue(new ResourceLocation(id));
		if (value == null && (value = Main.vanilla(holder, type, id)) == null)
			throw new NotHere();
		return value;
	}

	private static Effect effect(CommandContext<CommandSource> c) throws NotHere {
		return lookup(ForgeRegistries.POTIONS, Effects.class, Effect.class, getString(c, "effect"));
	}

	/**
	 * Every effect lasts seconds times 20 ticks, instant ones included; the game uses the seconds
	 * as ticks for instant effects, 1 by default.
	 */
	private static int give(CommandContext<CommandSource> c, int seconds, int amplifier) throws CommandSyntaxException {
		Effect effect = effect(c);
		List<Entity> targets = targets(c);
		int n = 0;
		for (Entity e : targets)
			if (e instanceof LivingEntity && ((LivingEntity) e).func_195064_c(new EffectInstance(effect, seconds * 20, amplifier, false, true)))
				n++;
		if (n == 0)
			throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)");
		return done(c, n, "Applied effect " + effect + " to " + who(targets));
	}

	private static int clear(CommandContext<CommandSource> c, Effect effect, List<Entity> targets) throws CommandSyntaxException {
		int n = 0;
		for (Entity e : targets)
			if (e instanceof LivingEntity && (effect == null ? ((LivingEntity) e).func_195061_cb() : ((LivingEntity) e).func_195063_d(effect)))
				n++;
		if (n == 0)
			throw new CommandSyntaxException(effect == null ? "Target has no effects to remove" : "Target doesn't have the requested effect");
		return done(c, n, (effect == null ? "Removed every effect" : "Removed effect " + effect) + " from " + who(targets));
	}

	private static int attribute(CommandContext<CommandSource> c) throws CommandSyntaxException {
		String id = getString(c, "attribute");
		Attribute attribute = null;
		for (java.lang.reflect.Field f : Attributes.class.getFields())
			try {
				if (new ResourceLocation(id).equals(new ResourceLocation(f.get(null).toString())))
					attribute = (Attribute) f.get(null);
			} catch (IllegalAccessException e) {
				// not readable
			}
		if (attribute == null)
			throw new NotHere();
		Entity e = EntityArgument.func_197088_a(c, "target");
		ModifiableAttributeInstance instance = e instanceof LivingEntity ? ((LivingEntity) e).func_110148_a(attribute) : null;
		if (instance == null)
			throw new CommandSyntaxException("Entity " + e.func_145748_c_().getString() + " has no attribute " + id);
		instance.func_111128_a(getDouble(c, "value"));
		return done(c, 1, "Set base value for attribute " + id + " for entity " + e.func_145748_c_().getString() + " to " + getDouble(c, "value"));
	}

	/** As the game's kill: a living entity is hurt out of the world past its health (so it dies), anything else removed. */
	private static int kill(CommandContext<CommandSource> c, List<Entity> targets) {
		for (Entity e : targets)
			if (e instanceof LivingEntity)
				e.func_70097_a(new DamageSource("outOfWorld"), Float.MAX_VALUE);
			else
				e.func_70106_y();
		return done(c, targets.size(), "Killed " + who(targets));
	}

	/** Moves the targets to the destination entity (its world, position and facing) or to a position in the source's world. */
	private static int tp(CommandContext<CommandSource> c, List<Entity> targets, Entity to, Vector3d pos) {
		ServerWorld world = to == null ? c.getSource().func_197023_e() : (ServerWorld) to.field_70170_p;
		Vector3d at = to == null ? pos : to.func_213303_ch();
		for (Entity e : targets) {
			float yaw = to == null ? e.field_70177_z : to.field_70177_z, pitch = to == null ? e.field_70125_A : to.field_70125_A;
			if (e instanceof ServerPlayerEntity) {
				((ServerPlayerEntity) e).func_200619_a(world, at.field_72450_a, at.field_72448_b, at.field_72449_c, yaw, pitch);
				continue;
			}
			// The same entity is moved between worlds; the game removes it and adds a new copy in
			// the target world.
			if (e.field_70170_p != world) {
				e.field_70170_p.getEntities().remove(e);
				world.func_217376_c(e);
			}
			e.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, yaw, pitch);
		}
		return done(c, targets.size(), "Teleported " + who(targets) + " to " + (to == null ? block(at) : to.func_145748_c_().getString()));
	}

	/** Sets the block in the box between the two corners; with outline only its outer shell, the inside left as is. */
	private static int fill(CommandContext<CommandSource> c, boolean outline) throws CommandSyntaxException {
		// Only a bare block id is read, giving its default state, where the game also takes block
		// states and data; its replace, destroy, hollow and keep modes are missing.
		BlockState state = lookup(ForgeRegistries.BLOCKS, Blocks.class, Block.class, getString(c, "block")).func_176223_P();
		BlockPos a = block(xyz(c, "1")), b = block(xyz(c, "2"));
		int x0 = Math.min(a.func_177958_n(), b.func_177958_n()), x1 = Math.max(a.func_177958_n(), b.func_177958_n());
		int y0 = Math.min(a.func_177956_o(), b.func_177956_o()), y1 = Math.max(a.func_177956_o(), b.func_177956_o());
		int z0 = Math.min(a.func_177952_p(), b.func_177952_p()), z1 = Math.max(a.func_177952_p(), b.func_177952_p());
		// Every position set is counted, with no volume limit; the game refuses more than 32768
		// blocks and counts only blocks that changed.
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					if (!outline || x == x0 || x == x1 || y == y0 || y == y1 || z == z0 || z == z1) {
						c.getSource().func_197023_e().func_180501_a(new BlockPos(x, y, z), state, 2);
						n++;
					}
		return done(c, n, "Successfully filled " + n + " blocks");
	}

	private static List<ServerPlayerEntity> players(List<Entity> targets) throws CommandSyntaxException {
		if (!targets.stream().allMatch(e -> e instanceof ServerPlayerEntity))
			throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities");
		return targets.stream().map(e -> (ServerPlayerEntity) e).toList();
	}

	/** Sets the players' respawn point at the position, in the source's world. */
	private static int spawnpoint(CommandContext<CommandSource> c, List<Entity> targets, Vector3d pos) throws CommandSyntaxException {
		BlockPos at = block(pos);
		for (ServerPlayerEntity p : players(targets))
			p.func_242111_a(c.getSource().func_197023_e().func_234923_W_(), at, 0, true, false);
		return done(c, targets.size(), "Set spawn point to " + at + " for " + who(targets));
	}

	/**
	 * The level is set on the player directly; the game instead edits the server's operator list,
	 * takes player names, and reports a player already in that state as nothing changed.
	 */
	private static int op(CommandContext<CommandSource> c, int level, String feedback) throws CommandSyntaxException {
		List<Entity> targets = targets(c);
		for (ServerPlayerEntity p : players(targets))
			p.setPermissionLevel(level);
		return done(c, targets.size(), String.format(feedback, who(targets)));
	}
}
