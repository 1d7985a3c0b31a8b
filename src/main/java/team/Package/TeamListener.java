/*
 * Handles inventory clicks: builders click freely, everyone else is blocked, and in the lobby a
 * red or green banner in the team selector joins the killer or survivor team and closes the menu.
 */
package team.Package;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class TeamListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (Main.builder.contains(p.getName())) {
            e.setCancelled(false);
            return;
        }
        // Cancelled before the checks, so the click stays blocked even if the try block throws.
        e.setCancelled(true);
        try {
            if (Main.state == Gamestate.LOBBY && TeamInventory.title.equals(e.getView().getTitle())) {
                if (e.getCurrentItem().getType() == Material.RED_BANNER) {
                    TeamUtils.setKillerTeam(p);
                    p.closeInventory();
                } else if (e.getCurrentItem().getType() == Material.GREEN_BANNER) {
                    TeamUtils.setSurviverTeam(p);
                    p.closeInventory();
                }
            }
        } catch (Exception E) {

        }
    }
}
