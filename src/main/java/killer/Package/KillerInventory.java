/*
 * Builds a nine-slot menu with the trapper item in slot 0 and the nurse item in slot 1, then opens
 * it.
 */
package killer.Package;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class KillerInventory {

	public static void openKInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§c§lChoose your killer");
		inv.setItem(0, KillerUtils.trapper);
		inv.setItem(1, KillerUtils.nurse);
		p.openInventory(inv);
	}
	
}
