// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, 0-8 the hotbar. */
public class PlayerInventory extends Inventory {
	private int heldSlot;

	public PlayerInventory() {
		super(36, null);
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		heldSlot = slot;
	}

	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}
}
