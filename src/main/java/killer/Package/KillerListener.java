/*
 * Players listed in Main.builder click normally in any inventory. Everyone else has the click
 * cancelled, and in the lobby a click on the trapper or nurse item picks that killer by its
 * display name.
 */
package killer.Package;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class KillerListener implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		if(Main.builder.contains(p.getName())) {
			e.setCancelled(false);
		} else {
			try {
				if(Main.state==Gamestate.LOBBY) {
					String kType = e.getCurrentItem().getItemMeta().getDisplayName();
					if(kType.equals(KillerUtils.trapper.getItemMeta().getDisplayName())) {
						KillerUtils.chooseKiller(p, kType);
					} else if(kType.equals(KillerUtils.nurse.getItemMeta().getDisplayName())) {
						KillerUtils.chooseKiller(p, kType);
					}
				}
				
			} catch (Exception e2) {
				//click outside inventory
			}
			// Runs even when the item lookup throws, so non-builders can never move items.
			e.setCancelled(true);
		}
	}
}
