/*
 * Builds a nine-slot team menu with the killer banner in slot 3 and the survivor banner in slot 5,
 * then opens it for the player.
 */
package team.Package;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TeamInventory {

	public static final String title = "§6§lChoose your team";

	/**
	 * Opens the team selector
	 * @param p -> the player
	 */
	public static void openInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, title);
		inv.setItem(3, ItemCreater.createItem(Material.RED_BANNER, 1, "§c§lKiller Team"));
		inv.setItem(5, ItemCreater.createItem(Material.GREEN_BANNER, 1, "§a§lSurvivor Team"));
		p.openInventory(inv);
	}
}
