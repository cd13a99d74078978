// Stand-in for Forge's mod loader (not the real Forge): finds the mod's classes by scanning the class files beside its
// @Mod class, and gives their annotations.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static ModList instance;
	private final Class<?> modClass;
	private final List<Class<?>> modClasses = new ArrayList<>();
	private final ModFileScanData scanData;

	private ModList() {
		try {
			Path root = Paths.get(ModList.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			List<String> names;
			try (Stream<Path> files = Files.walk(root)) {
				names = files.map(root::relativize).map(Path::toString).filter(n -> n.endsWith(".class"))
						.map(n -> n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')).sorted().toList();
			}
			Class<?> found = null;
			// Keeps one mod: of several @Mod classes, the last by sorted name wins; Forge loads
			// them all.
			for (String n : names)
				if (!n.startsWith("net.minecraft") && !n.startsWith("com.mojang")) {
					Class<?> c = Class.forName(n, false, ModList.class.getClassLoader());
					if (c.isAnnotationPresent(Mod.class))
						found = c;
				}
			if (found == null)
				throw new IllegalStateException("No @Mod class beside " + root);
			modClass = found;
			String prefix = found.getPackageName() + ".";
			// Leaves out classes outside the @Mod class's package; Forge scans its whole mod file.
			for (String n : names)
				if (n.startsWith(prefix))
					modClasses.add(Class.forName(n, false, ModList.class.getClassLoader()));
			scanData = new ModFileScanData(modClasses);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Scans on the first call; Forge's get() only returns its loader's instance.
	 */
	public static ModList get() {
		if (instance == null)
			instance = new ModList();
		return instance;
	}

	public Class<?> getModClass() {
		return modClass;
	}

	public String getModId() {
		return modClass.getAnnotation(Mod.class).value();
	}

	/** isLoaded: only this mod (with the game and Forge) is loaded here. */
	public boolean isLoaded(String modId) {
		return modId.equals(getModId()) || modId.equals("minecraft") || modId.equals("forge");
	}

	public List<Class<?>> getModClasses() {
		return modClasses;
	}

	public ModFileInfo getModFileById(String modId) {
		return modId.equals(getModId()) ? new ModFileInfo() : null;
	}

	public class ModFileInfo {
		public ModFile getFile() {
			return new ModFile();
		}
	}

	public class ModFile {
		public ModFileScanData getScanResult() {
			return scanData;
		}
	}
}
