// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	Logger getLogger();

	String getName();

	Server getServer();
}
