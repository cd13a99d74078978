// Stand-in for Minecraft (not the real game): the tags of one kind, by id, read from the data files that ship
// (data/<namespace>/tags/<folder>/<path>.json, their "values" list of ids).
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

public class ITagCollection<T> {
	/** The game's own tags that jobs read (the game ships them, the mod does not): the members the stand-in knows of. */
	private static final java.util.Map<String, String[]> GAME_TAGS = java.util.Map.of("blocks/minecraft:leaves", new String[] { "minecraft:oak_leaves" });
	private final String folder;
	private final Function<T, ResourceLocation> idOf;

	ITagCollection(String folder, Function<T, ResourceLocation> idOf) {
		this.folder = folder;
		this.idOf = idOf;
	}

	/** getTagByID: a tag no data file defines is empty. */
	public ITag<T> func_241834_b(ResourceLocation id) {
		Set<ResourceLocation> members = new HashSet<>();
		for (String member : GAME_TAGS.getOrDefault(folder + "/" + id, new String[0]))
			members.add(new ResourceLocation(member));
		try (InputStream in = ITagCollection.class.getClassLoader()
				.getResourceAsStream("data/" + id.func_110624_b() + "/tags/" + folder + "/" + id.func_110623_a() + ".json")) {
			// Reads one file and takes a '#' entry as a plain id; the game merges all packs and
			// expands nested tags.
			if (in != null)
				for (JsonElement member : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.getAsJsonArray("values"))
					members.add(new ResourceLocation(member.getAsString()));
		} catch (IOException e) {
			// an unreadable tag is empty
		}
		return element -> members.contains(idOf.apply(element));
	}
}
