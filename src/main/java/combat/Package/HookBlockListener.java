/*
 * Handles right-clicks on tripwire hooks during a round. When the killer clicks, the hook's
 * location goes to HookUtils to hook a survivor. When a survivor clicks, the player and location
 * go to HookUtils to unhook someone there.
 */
package combat.Package;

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

public class HookBlockListener implements Listener {

	// a hook
	public static Material hookMat = Material.TRIPWIRE_HOOK;

	/**
	 * The killer hooks the carried survivor, a survivor unhooks
	 */
	@EventHandler
	public void onHookClick(PlayerInteractEvent e) {
		// The main-hand check keeps one click from being handled twice, since the interact event
		// can fire for each hand; clicks outside INGAME are ignored.
		if (e.getHand() == EquipmentSlot.HAND && e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& Main.state == Gamestate.INGAME) {
			Player p = e.getPlayer();
			Block b = e.getClickedBlock();
			if (b.getType() == hookMat) {
				// A player in neither team list gets no reaction.
				if (Main.KILLER.contains(p)) {
					HookUtils.hookSurviverAsKiller(b.getLocation());
				} else if (Main.SURVIVER.contains(p)) {
					HookUtils.unhookSurviverAsSurviver(p, b.getLocation());
				}
			}
		}
	}
}
