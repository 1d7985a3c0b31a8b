/*
 * During a round, a survivor right-clicking a standing pallet turns it into a cobweb and records
 * its location in PalletUtils.usedPallets for later restoring.
 */
package gameplay.Package;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class PalletListener implements Listener {

	/**
	 * A survivor drops a standing pallet by right-clicking it
	 */
	@EventHandler
	public void onPalletClick(PlayerInteractEvent e) {
		if (e.getHand() == EquipmentSlot.HAND && e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& Main.state == Gamestate.INGAME) {
			Player p = e.getPlayer();
			Block b = e.getClickedBlock();
			// Only survivors drop pallets; the killer's clicks on the block leave it unchanged.
			if (Main.SURVIVER.contains(p) && b.getType() == PalletUtils.palletMat) {
				b.setType(Material.COBWEB);
				// Without this entry, PalletUtils.respawnAllPallets would never turn the block
				// back, and it would stay a cobweb.
				PalletUtils.usedPallets.add(b.getLocation());
			}
		}
	}
}
