// Stand-in for Minecraft (not the real game): the server's advancements, read from the advancement data files on the classpath
// (data/NAMESPACE/advancements/PATH.json); only their criteria are kept.
package net.minecraft.advancements;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private static final Pattern FILE = Pattern.compile("data/([^/]+)/advancements/(.+)\\.json");
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public AdvancementManager() {
		ClassLoader loader = AdvancementManager.class.getClassLoader();
		try {
			for (URL root : Collections.list(loader.getResources("data"))) {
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
					Matcher m = FILE.matcher(name);
					if (!m.matches())
						continue;
					try (InputStream in = loader.getResourceAsStream(name)) {
						ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
						advancements.put(id, new Advancement(id, criteria(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not read the advancement data", e);
		}
	}

	/** getAdvancement: null when no data file has that id. */
	public Advancement func_192778_a(ResourceLocation id) {
		return advancements.get(id);
	}

	/** The keys of the JSON object under "criteria". */
	static List<String> criteria(String json) {
		List<String> keys = new ArrayList<>();
		int at = json.indexOf("\"criteria\"");
		if (at < 0)
			return keys;
		int i = json.indexOf('{', at) + 1;
		int depth = 1;
		boolean expectKey = true;
		while (i > 0 && i < json.length() && depth > 0) {
			char c = json.charAt(i);
			if (c == '"') {
				int end = i + 1;
				while (json.charAt(end) != '"')
					end += json.charAt(end) == '\\' ? 2 : 1;
				if (depth == 1 && expectKey)
					keys.add(json.substring(i + 1, end));
				expectKey = false;
				i = end + 1;
				continue;
			}
			if (c == '{' || c == '[')
				depth++;
			else if (c == '}' || c == ']')
				depth--;
			else if (c == ',' && depth == 1)
				expectKey = true;
			i++;
		}
		return keys;
	}
}
