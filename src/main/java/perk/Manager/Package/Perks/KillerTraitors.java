/*
 * During a round, if the first killer has Traitors, fires a noise firework at every survivor and
 * gives the killer a speed effect.
 */
package perk.Manager.Package.Perks;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.PotionEffects;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;

public class KillerTraitors {
	
	public static int speedLevel = 1;
	public static int speedDuration = 5;
	
	public static void onTraitorsUse() {
		if(Main.state == Gamestate.INGAME && Main.KILLER.size() != 0) {
			Player k = Main.KILLER.get(0);
			if(PerkUtils.hasPerk(k, "K", PerkKInventory.traitorsPerk.getType())) {
				// Each survivor gets a firework at their current location; with no survivors, only
				// the speed effect is applied.
				for(Player s : Main.SURVIVER) {
					Utils.makeNoise(s.getLocation());
				}
				k.addPotionEffect(PotionEffects.killerTraitorsSpeed);
				k.sendMessage(Main.pr + "§7Traitors: every survivor made a noise.");
			}
		}
	}
}
