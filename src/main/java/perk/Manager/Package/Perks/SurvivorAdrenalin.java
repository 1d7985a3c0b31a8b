/*
 * During a round, gives every survivor holding Adrenalin a speed effect. If their name was in
 * CombatUtils.hfPlayer, it is removed and their health is restored to full.
 */
package perk.Manager.Package.Perks;

import combat.Package.CombatUtils;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.PotionEffects;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorAdrenalin {
	
	public static int duration = 5;
	public static int speedLevel = 1;
	
	public static void callAdrenalinForUser() {
		if(Main.state != Gamestate.INGAME) {
			return;
		}
		for(Player s : Main.SURVIVER) {
			if(PerkUtils.hasPerk(s, "S", PerkSInventory.adrenalin.getType())) {
				String healed = "";
				// remove both drops the name and reports whether it was present, so only a listed
				// survivor is healed and sees "healed and ".
				if(CombatUtils.hfPlayer.remove(s.getName())) {
					s.setHealth(s.getMaxHealth());
					healed = "healed and ";
				}
				s.addPotionEffect(PotionEffects.surviverAdrenalin);
				s.sendMessage(Main.pr + "§6Adrenalin§7: you got " + healed + "a speed boost.");
			}
		}
	}
}
