/*
 * Holds perks.yml in the plugin's data folder and one FileConfiguration parsed from it. Both
 * static fields are set when the class first loads, so Main.plugin must already be set by then.
 * Callers read and edit through get() and then call saveCfg() to write the changes back.
 */
package manager.Package;

import java.io.File;
import java.io.IOException;

import main.Package.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PerkFileManager {
	
	private static File file = new File(Main.plugin.getDataFolder().getPath(),"perks.yml");
	/**
	 * Parsed once at class load, before createFile can run, so a file created later is not re-read
	 * into cfg.
	 */
	private static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void createFile() {
		
		if (!file.exists()) {
			try {
				// mkdir makes only the last folder, so it needs the data folder's parent to exist
				// already.
				file.getParentFile().mkdir();
				file.createNewFile();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static FileConfiguration get() {
		return cfg;
	}
	
	public static void saveCfg() {
		try {
			cfg.save(file);
		}
		catch (IOException e) {
			// The exception is swallowed after this message, so callers cannot tell whether the
			// save failed.
			System.out.println("Error: Saving config");
		}
	}

}
