/*
 * Gives the killer the Bloodlust speed effect when they have the speed boost perk and no running
 * cooldown, then starts a cdDuration-second cooldown.
 */
package perk.Manager.Package.Perks;

import main.Package.Main;

import manager.Package.Cooldowns;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;

public class KillerSprintBoost {
	
	public static int cdDuration = 60;
	public static int duration = 5;
	
	public static void onBloodlustUse(Player p) {
		if(PerkUtils.hasPerk(p, "K", PerkKInventory.speedBoost.getType()) && !Cooldowns.onKSpeedBoostCD(p)) {
			p.addPotionEffect(PotionEffects.killerSpeedAbil);
			// The end time is stored in milliseconds: now + 60 * 1000 = 60,000 ms later; the 1000L
			// literal makes the product a long.
			Cooldowns.kSpeedCD.put(p.getName(), System.currentTimeMillis() + cdDuration * 1000L);
			Sounds.playSoundForPlayer(p, Sounds.bloodLustUse);
			p.sendMessage(Main.pr + "§7You used §6Bloodlust§7.");
		}
	}
}
