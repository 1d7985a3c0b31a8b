// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Gets its description, data folder (plugins/NAME) and commands from plugin.yml before a subclass field is set. */
public abstract class JavaPlugin implements Plugin {
	/** The plugin.yml of the plugin being loaded, set by the server before it builds the main class. */
	public static PluginDescriptionFile loading;

	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File(Bukkit.getServer().getPluginsFolder(), description.getName());
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private boolean enabled;

	protected JavaPlugin() {
		description.getCommands().forEach((name, values) -> commands.put(name,
				new PluginCommand(name, values == null ? null : (String) values.get("usage"))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return description.getName();
	}

	@Override
	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
