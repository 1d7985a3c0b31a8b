/*
 * A survivor with Self Care who is not already healing starts a heal through HealUtils if their
 * name is in CombatUtils.hfPlayer; otherwise they are told they are not injured.
 */
package perk.Manager.Package.Perks;

import combat.Package.CombatUtils;
import combat.Package.HealUtils;

import main.Package.Main;

import manager.Package.Sounds;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorSelfCare {
	
	public static void onSelfCareUse(Player p) {
		// An entry in HealUtils.currentHeal blocks a second heal, and a player without the perk
		// gets no message at all.
		if(!PerkUtils.hasPerk(p, "S", PerkSInventory.selfCare.getType()) || HealUtils.currentHeal.containsKey(p.getName())) {
			return;
		}
		if(CombatUtils.hfPlayer.contains(p.getName())) {
			HealUtils.healPlayer(p);
			Sounds.playSoundForPlayer(p, Sounds.selfCareUse);
		} else {
			p.sendMessage(Main.pr + "§7You are not injured.");
		}
	}
}
