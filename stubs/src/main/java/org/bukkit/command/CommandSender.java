// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();
}
