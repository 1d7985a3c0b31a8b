/*
 * Builds a five-row chest titled Stats and opens it for the player, placing red banners down one
 * column.
 */
package stats.Package;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class StatsInventory {

    /**
     * Method to open the stats inventory
     * @param p -> the player
     */
    public static void openInventory(Player p){
        Inventory inv = Bukkit.createInventory(null, 45, "§6§lStats");
        for(int i = 0; i<5; ++i){
            // i from 0 to 4 gives slots 5, 14, 23, 32, 41, the sixth column of each row.
            int slot = 5 + (9*i);
            inv.setItem(slot, ItemCreater.createItem(Material.RED_BANNER, 1, "§c§lKiller Team"));
        }
        p.openInventory(inv);
    }
}
