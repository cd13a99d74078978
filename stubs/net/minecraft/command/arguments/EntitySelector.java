// Stand-in for Minecraft (not the real game): a parsed entity selector (@s, @p, @a, @r, @e or a player's name, with
// [type=ID,name=N] filters), resolved against the command's source when a command reads it.
package net.minecraft.command.arguments;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class EntitySelector {
	private final String text;

	public EntitySelector(String text) {
		this.text = text;
	}

	public List<Entity> select(CommandSource source) throws CommandSyntaxException {
		List<ServerPlayerEntity> players = source.func_197028_i().func_184103_al().func_181057_v();
		Vector3d pos = source.func_197036_d();
		// @e[type=ID,name=N]: the kind, then its filters
		int bracket = text.indexOf('[');
		String kind = bracket < 0 ? text : text.substring(0, bracket);
		List<Entity> found = new ArrayList<>();
		switch (kind) {
			case "@s" -> {
				if (source.func_197022_f() != null)
					found.add(source.func_197022_f());
			}
			case "@p", "@a", "@r" -> found.addAll(players);
			case "@e" -> source.func_197023_e().getEntities().stream().filter(Entity::func_70089_S).forEach(found::add);
			default -> {
				if (text.startsWith("@"))
					throw new CommandSyntaxException("Unknown selector type '" + text + "'");
				players.stream().filter(p -> p.func_200200_C_().getString().equals(text)).findFirst().ifPresent(found::add);
			}
		}
		for (String filter : bracket < 0 ? new String[0] : text.substring(bracket + 1, text.length() - 1).split(",")) {
			String[] kv = filter.split("=", 2);
			switch (kv[0]) {
				case "type" -> found.removeIf(e -> !new ResourceLocation(kv[1]).equals(e.func_200600_R().getRegistryName()));
				case "name" -> found.removeIf(e -> !e.func_200200_C_().getString().equals(kv[1]));
				// Only type and name are known here, without the game's ! negation; other game
				// options such as limit or distance throw.
				default -> throw new CommandSyntaxException("Unknown option '" + kv[0] + "'");
			}
		}
		if (kind.equals("@p") && !found.isEmpty())
			found = List.of(found.stream().min(Comparator.comparingDouble(e -> distanceSq(e, pos))).get());
		if (kind.equals("@r") && !found.isEmpty())
			found = List.of(found.get(source.func_197023_e().field_73012_v.nextInt(found.size())));
		// Unlike the game's selector, which returns an empty list and leaves the error to the
		// argument reader, this stub throws here.
		if (found.isEmpty())
			throw new CommandSyntaxException(text.startsWith("@") ? "No entity was found" : "No player was found");
		return found;
	}

	private static double distanceSq(Entity entity, Vector3d pos) {
		double dx = entity.func_226277_ct_() - pos.field_72450_a, dy = entity.func_226278_cu_() - pos.field_72448_b,
				dz = entity.func_226281_cx_() - pos.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}
}
