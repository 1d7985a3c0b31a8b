/*
 * Sets up round-start inventories from chosen perks. Killers and survivors get their slot 1 and
 * slot 2 perk items through givePerkItem. A survivor with Iron Will is added once to
 * SurvivorIronWill.iwPlayer.
 */
package perk.Manager.Package;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import perk.Manager.Package.Perks.SurvivorIronWill;

public class StartInventorys {

	public static void setStartKillerInv(Player k) {
		givePerkItem(k, "K", 1);
		givePerkItem(k, "K", 2);
	}
	
	public static void setStartSurviverInv(Player p) {
		givePerkItem(p, "S", 1);
		givePerkItem(p, "S", 2);
		// The contains check keeps a name from being listed twice if this runs again for the same
		// player.
		if(PerkUtils.hasPerk(p, "S", PerkSInventory.ironWill.getType()) && !SurvivorIronWill.iwPlayer.contains(p.getName())) {
			SurvivorIronWill.iwPlayer.add(p.getName());
		}
	}
	
	// perk 1 in slot 0, perk 2 in slot 1, only perks used by right-click
	private static void givePerkItem(Player p, String type, int slot) {
		ItemStack is = PerkUtils.perkItem(type, p, slot);
		// No chosen perk for this slot leaves that inventory slot as it is.
		if(is == null) {
			return;
		}
		if(is.getType() == PerkKInventory.speedBoost.getType()
				|| is.getType() == PerkSInventory.sprintBurst.getType()
				|| is.getType() == PerkSInventory.selfCare.getType()
				|| is.getType() == PerkSInventory.balancedLanding.getType()) {
			// A copy goes in, so the player's stack is not the shared item in PerkKInventory or
			// PerkSInventory.
			p.getInventory().setItem(slot - 1, new ItemStack(is));
		}
	}
}
