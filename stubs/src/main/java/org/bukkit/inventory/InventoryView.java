// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.inventory;

/** The inventory a player has open, as he sees it: its title. */
public class InventoryView {
	private final String title;

	public InventoryView(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
