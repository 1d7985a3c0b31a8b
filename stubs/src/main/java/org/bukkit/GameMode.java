// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
