// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

public enum EntityType {
	PIG, PLAYER, FIREWORK, DROPPED_ITEM
}
