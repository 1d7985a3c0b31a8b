/*
 * Restricts what players and the world can do, based on the shared game state in Main. Item drops
 * are allowed only while the game runs, and every health regain and food change is cancelled.
 * Entity spawns are cancelled unless the entity is a firework or a pig at a configured generator
 * location. Main-hand interactions by players not in the builder list are cancelled, except for an
 * allow-list of blocks and trap actions during the game.
 */
package listener.Package;

import generator.Package.GeneratorUtils;

import killer.Package.KillerType_Trapper;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class StuffListener implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// In LOBBY and RESTARTING, drops are cancelled; during INGAME they pass through unchanged.
		if (Main.state != Gamestate.INGAME) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onHealthReg(EntityRegainHealthEvent e) {
		// Cancelled for every entity and every regain reason, with no condition.
		e.setCancelled(true);
	}

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent e) {
		// Spawns start out cancelled, and each matching exception clears the flag.
		boolean state = true;
		if (e.getEntity() instanceof Firework) {
			state = false;
		}
		if (e.getEntity() instanceof Pig) {
			// Checks the stored locations Generator1 through GeneratorN, inclusive. Location
			// equality compares world, coordinates, yaw and pitch, so a pig spawned anywhere but
			// an exact stored point stays cancelled.
			for (int i = 1; i <= GeneratorUtils.gensInConfig; i++) {
				if (e.getLocation()
						.equals(Main.lm.getBlockLocation("Generator" + i))) {
					state = false;
				}
			}
		}
		e.setCancelled(state);
	}

	@EventHandler
	public void onBlockClick(PlayerInteractEvent e) {
		// Off-hand interaction events are neither cancelled nor allowed here; they are left
		// untouched.
		if (e.getHand() == EquipmentSlot.HAND) {
			Player p = e.getPlayer();
			// Players listed as builders skip every restriction below.
			if (!Main.builder.contains(p.getName())) {
				// Defaults to cancelled, so clicks outside INGAME, clicks on air and physical
				// actions all stay blocked.
				boolean state = true;
				if (Main.state == Gamestate.INGAME) {
					if (e.getClickedBlock() != null) {
						Material b = e.getClickedBlock().getType();
						if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
							if (b.equals(Material.OAK_DOOR)) {
								state = false;
							}
							if (b.equals(Material.OAK_FENCE_GATE)) {
								state = false;
							}
							if (b.equals(Material.OAK_TRAPDOOR)) {
								state = false;
							}
							// A killer holding the trap item type may right-click any block. A
							// survivor may only right-click blocks whose location is in the trap
							// list.
							if (Main.KILLER.contains(p)) {
								if (p.getItemInHand().getType()
										.equals(KillerType_Trapper.traps.getType())) {
									state = false;
								}
							}else if (Main.SURVIVER.contains(p)) {
								if (KillerType_Trapper.trapLocs.contains(e.getClickedBlock().getLocation())) {
									state = false;
								}
							}
						} else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
							// Left-clicking tripwire or cobweb is allowed, so these blocks can be
							// hit during the game.
							if (b.equals(Material.TRIPWIRE)) {
								state = false;
							}
							if (b.equals(Material.COBWEB)) {
								state = false;
							}
						}
					}
				}
				e.setCancelled(state);
			}
		}
	}

}
