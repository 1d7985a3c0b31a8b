package listener.Package;

import gameplay.Package.ReadySystem;

import killer.Package.KillerType_Nurse;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

import perk.Manager.Package.PerkInventory;
import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.Perks.KillerSprintBoost;
import perk.Manager.Package.Perks.SurvivorBalancedLanding;
import perk.Manager.Package.Perks.SurvivorSelfCare;
import perk.Manager.Package.Perks.SurvivorSprintBurst;

import team.Package.TeamInventory;

/**
 * Routes main-hand right clicks by the material of the held item. In the lobby they open the team
 * or perk menus or toggle ready. In a game they fire survivor perks or killer abilities. The
 * static doubleHitBreak flag blocks the nurse teleport for 4 ticks after each use.
 */
public class ItemInteractInHandListener implements Listener {

	/**
	 * Static, so one flag is shared by every player.
	 */
	static boolean doubleHitBreak = false;

	@EventHandler
	public static void onPlayerClicks(PlayerInteractEvent ei) {

		// Off-hand interactions are ignored, so one click dispatches only once.
		if (ei.getHand() == EquipmentSlot.HAND) {
			Player p = ei.getPlayer();

			// Builders keep vanilla interaction and skip all item actions.
			if (Main.builder.contains(p.getName())) {
				ei.setCancelled(false);
				return;
			}

			if (ei.getItem() != null) {
				if (ei.getAction() == Action.RIGHT_CLICK_AIR || ei.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (Main.state == Gamestate.LOBBY) {
						// The order of checks matters: if notreadyIs and readyIs shared a
						// material, only addPlayerToReady would ever run.
						if (ei.getItem().getType() == Material.COMPASS)
							TeamInventory.openInventory(p);
						else if (ei.getItem().getType() == Material.CHEST)
							PerkInventory.openChooseInventory(p);
						else if (ei.getItem().getType() == ReadySystem.notreadyIs.getType())
							ReadySystem.addPlayerToReady(p);
						else if (ei.getItem().getType() == ReadySystem.readyIs.getType())
							ReadySystem.removePlayerFromReady(p);
					} else if (Main.state == Gamestate.INGAME) {
						if (Main.SURVIVER.contains(p)) {
							if (ei.getItem().getType() == PerkSInventory.sprintBurst.getType())
								SurvivorSprintBurst.onSprintBurstUse(p);
							else if (ei.getItem().getType() == PerkSInventory.selfCare.getType())
								SurvivorSelfCare.onSelfCareUse(p);
							else if (ei.getItem().getType() == PerkSInventory.balancedLanding.getType())
								SurvivorBalancedLanding.onBalancedLandingCheck(p);
						}
						if (Main.KILLER.contains(p))
							if (ei.getAction() == Action.RIGHT_CLICK_AIR || ei.getAction() == Action.RIGHT_CLICK_BLOCK) {
								// Magma cream triggers the teleport only while the lock is off.
								if (ei.getItem().getType() == Material.MAGMA_CREAM && !doubleHitBreak) {
									KillerType_Nurse.onTeleportUse(p);

									// short lock so one click doesn't teleport twice
									Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {

										@Override
										public void run() {
											// Unlocks 4 ticks (0.2 s) after the use.
											doubleHitBreak = false;
										}
									}, 4);

									// The return skips the speed-boost check for this click.
									doubleHitBreak = true;
									return;
								}
								if (ei.getItem().getType() == PerkKInventory.speedBoost.getType())
									KillerSprintBoost.onBloodlustUse(p);
							}
					}
				}
			}
		}

	}
}
