// Stand-in for Minecraft (not the real game): the server with its worlds, players and commands.
package net.minecraft.server;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Worlds exist here only once added through addWorld or addDataWorlds, unlike Minecraft, whose
 * server creates its dimensions itself when it loads a world.
 */
public class MinecraftServer {
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();

	public ServerWorld addWorld(RegistryKey<World> key) {
		return worlds.computeIfAbsent(key, k -> new ServerWorld(this, k));
	}

	/** Adds a world for each dimension data file shipped on the classpath (data/NAMESPACE/dimension/NAME.json). */
	public void addDataWorlds() {
		Pattern file = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");
		try {
			for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
				List<String> names = new ArrayList<>();
				if ("jar".equals(root.getProtocol())) {
					JarURLConnection connection = (JarURLConnection) root.openConnection();
					connection.setUseCaches(false);
					try (JarFile jar = connection.getJarFile()) {
						jar.stream().forEach(e -> names.add(e.getName()));
					}
				} else {
					Path data = Paths.get(root.toURI());
					try (Stream<Path> files = Files.walk(data)) {
						files.forEach(f -> names.add("data/" + data.relativize(f).toString().replace('\\', '/')));
					}
				}
				for (String name : names) {
					Matcher m = file.matcher(name);
					if (m.matches())
						addWorld(RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(m.group(1), m.group(2))));
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not read the dimension data", e);
		}
	}

	public ServerWorld func_71218_a(RegistryKey<World> key) {
		return worlds.get(key);
	}

	public ServerWorld func_241755_D_() {
		return worlds.get(World.field_234918_g_);
	}

	public Iterable<ServerWorld> func_212370_w() {
		return worlds.values();
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	/** Readable name of {@link #func_195571_aL()}, as DryadExpansionPanelExpandProcedure calls it. */
	public Commands getCommandManager() {
		return func_195571_aL();
	}

	public Commands func_195571_aL() {
		return commands;
	}

	private net.minecraft.advancements.AdvancementManager advancements;
	private final Map<java.util.UUID, net.minecraft.advancements.PlayerAdvancements> playerAdvancements = new java.util.HashMap<>();

	/** getAdvancementManager: the advancements of the data files, read when first asked for. */
	public net.minecraft.advancements.AdvancementManager func_191949_aK() {
		if (advancements == null)
			advancements = new net.minecraft.advancements.AdvancementManager();
		return advancements;
	}

	/** A player's advancements, kept by UUID so that they outlast a respawn, as the player list keeps them. */
	public net.minecraft.advancements.PlayerAdvancements playerAdvancements(net.minecraft.entity.player.ServerPlayerEntity player) {
		net.minecraft.advancements.PlayerAdvancements a = playerAdvancements.computeIfAbsent(player.func_110124_au(),
				u -> new net.minecraft.advancements.PlayerAdvancements(player));
		a.func_192739_a(player);
		return a;
	}
}
