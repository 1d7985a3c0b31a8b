// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
