/*
 * Blocks each placement and break unless a rule allows it. Players in Main.builder may always
 * place, and may break only in the lobby. During a game, a killer may place tripwire, which
 * registers a trap. During a game, a killer may break used pallets (and gets stunned) or pick up
 * traps, and a survivor may break traps.
 */
package listener.Package;

import gameplay.Package.PalletUtils;

import killer.Package.KillerType_Trapper;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.PotionEffects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();

		if (Main.builder.contains(p.getName())) {
			e.setCancelled(false);
		} else {
			boolean state = true;

			if (Main.state == Gamestate.INGAME) {
				if (Main.KILLER.contains(p)) {
					if (e.getBlockPlaced().getType().equals(Material.TRIPWIRE)) {
						// Tripwire placed against another tripwire is not registered and stays
						// cancelled.
						if (e.getBlockAgainst().getType() != Material.TRIPWIRE) {
							KillerType_Trapper.placeTrap(e.getBlock().getLocation());
							state = false;
						}
					}
				}
			}

			e.setCancelled(state);
		}
	}

	@EventHandler
	public static void onBreak(BlockBreakEvent e) {
		boolean state = true;
		Player p = e.getPlayer();

		// Builders are let through only in the lobby; in a game they fall under the same rules as
		// everyone else.
		if (Main.state == Gamestate.LOBBY) {
			if (Main.builder.contains(p.getName())) {
				state = false;
				e.setCancelled(state);
				return;
			} else
				state = true;
		}

		if (Main.state == Gamestate.INGAME) {
			Location loc = e.getBlock().getLocation();

			if (Main.KILLER.contains(p)) {
				// Both checks run, so a location that is both a pallet and a trap gets both
				// outcomes.
				if (PalletUtils.usedPallets.contains(e.getBlock().getLocation())) {
					p.addPotionEffect(PotionEffects.getKillerStun(p));
					state = false;
				}
				if (KillerType_Trapper.trapLocs.contains(loc)) {
					KillerType_Trapper.onPickUpTrap(p, loc);
					state = false;
				}
			} else if (Main.SURVIVER.contains(p)) {
				if (KillerType_Trapper.trapLocs.contains(loc)) {
					KillerType_Trapper.breakTrap(p, loc);
					state = false;
				}
			}
		}

		// Still true unless one of the rules above cleared it.
		e.setCancelled(state);
	}
}
