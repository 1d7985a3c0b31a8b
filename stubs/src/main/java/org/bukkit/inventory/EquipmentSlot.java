// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
