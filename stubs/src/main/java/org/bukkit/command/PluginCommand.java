// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

/** A command of plugin.yml: runs its executor; a false answer sends the usage line, as the server does. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = false;
		try {
			success = executor != null && executor.onCommand(sender, this, label, args);
		} catch (Throwable t) {
			Bukkit.getServer().report("Unhandled exception executing command \u0027" + label + "\u0027", t);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
		if (!success && !getUsage().isEmpty()) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
