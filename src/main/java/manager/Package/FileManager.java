/*
 * Holds config.yml in the plugin data folder as shared static state. setup must run first, because
 * addDefaults, get and saveCfg all use the file and cfg it fills in.
 */
package manager.Package;

import java.io.File;
import java.io.IOException;

import main.Package.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private static File file;
	private static FileConfiguration cfg;

	public static void setup() {
		file = new File(Main.plugin.getDataFolder().getPath(), "config.yml");

		if (!file.exists()) {
			try {
				// The folders are made first so the empty file can be created; a failure is only
				// printed, and loading still goes on.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	public static void addDefaults() {
		// health of a generator pig
		cfg.addDefault("PigHealth", 50);
	}

	public static FileConfiguration get() {
		return cfg;
	}

	public static void saveCfg() {
		try {
			cfg.save(file);
		}
		catch (IOException e) {
			System.out.println("Error: Saving config");
		}
	}

}
