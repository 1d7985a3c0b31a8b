/*
 * Lets a survivor escape during a round by right-clicking a block whose location is in
 * EscapeUtils.escapeBlocks. The escape goes through only once GeneratorUtils.allGensDone is set;
 * otherwise the survivor is told to repair first.
 */
package gameplay.Package;

import generator.Package.GeneratorUtils;

import main.Package.Gamestate;
import main.Package.GamestateUtils;
import main.Package.Main;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class EscapeBlockListener implements Listener {

	/**
	 * A survivor escapes by clicking an escape block once all generators are done
	 */
	@EventHandler
	public void onEscapeClick(PlayerInteractEvent e) {
		if (e.getHand() == EquipmentSlot.HAND && e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& Main.state == Gamestate.INGAME) {
			Player p = e.getPlayer();
			Block b = e.getClickedBlock();
			// Location.equals also compares world, yaw and pitch, and b.getLocation() has
			// whole-number coordinates and zero rotation, so a stored location must be saved the
			// same way to match; the killer's clicks are ignored.
			if (Main.SURVIVER.contains(p) && EscapeUtils.escapeBlocks.contains(b.getLocation())) {
				if (GeneratorUtils.allGensDone) {
					GamestateUtils.surviverEscape(p);
				} else {
					p.sendMessage(Main.pr + "§cYou have to repair the generators first.");
				}
			}
		}
	}
}
