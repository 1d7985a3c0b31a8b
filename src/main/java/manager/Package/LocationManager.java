/*
 * Stores named positions in locations.yml in the plugin data folder, each name being a YAML
 * section with a world and coordinates. setLocation and getLocation keep full positions with yaw
 * and pitch, while the block variants keep whole block coordinates only. Each setter saves the
 * file at once, so points survive a restart. The file is read once, when an instance is built, so
 * Main.plugin must already be set by then.
 */
package manager.Package;

import java.io.File;
import java.io.IOException;

import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationManager {

	private File file = new File(Main.plugin.getDataFolder().getPath(), "locations.yml");
	private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Saves a full position (lobby, player starts)
	 */
	public void setLocation(String name, Location loc) {
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		saveCfg();
	}

	/**
	 * @return the saved position or null if it is not set
	 */
	public Location getLocation(String name) {
		// A name counts as set only through its world entry; otherwise the method returns null,
		// which callers must check.
		if (!cfg.isSet(name + ".world")) {
			return null;
		}
		// Bukkit.getWorld gives null for a world that is not loaded, which yields a Location
		// without a world.
		World w = Bukkit.getWorld(cfg.getString(name + ".world"));
		double x = cfg.getDouble(name + ".x");
		double y = cfg.getDouble(name + ".y");
		double z = cfg.getDouble(name + ".z");
		float yaw = (float) cfg.getDouble(name + ".yaw");
		float pitch = (float) cfg.getDouble(name + ".pitch");
		return new Location(w, x, y, z, yaw, pitch);
	}

	/**
	 * Saves the block of a location (generators, escape blocks)
	 */
	public void setBlockLocation(String name, Location loc) {
		cfg.set(name + ".world", loc.getWorld().getName());
		// getBlockX floors the coordinate, so x 10.7 is stored as 10 and -0.5 as -1.
		cfg.set(name + ".x", loc.getBlockX());
		cfg.set(name + ".y", loc.getBlockY());
		cfg.set(name + ".z", loc.getBlockZ());
		saveCfg();
	}

	/**
	 * @return the saved block location or null if it is not set
	 */
	public Location getBlockLocation(String name) {
		if (!cfg.isSet(name + ".world")) {
			return null;
		}
		World w = Bukkit.getWorld(cfg.getString(name + ".world"));
		int x = cfg.getInt(name + ".x");
		int y = cfg.getInt(name + ".y");
		int z = cfg.getInt(name + ".z");
		return new Location(w, x, y, z);
	}

	public void saveCfg() {
		try {
			cfg.save(file);
		}
		catch (IOException e) {
			System.out.println("Error: Saving locations");
		}
	}

}
