/*
 * Gives a survivor holding Sprint Burst its speed effect and starts a cooldown when none is
 * running; a use during the cooldown does nothing and sends no message.
 */
package perk.Manager.Package.Perks;

import main.Package.Main;

import manager.Package.Cooldowns;
import manager.Package.PotionEffects;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorSprintBurst {
	
	public static int cdDuration = 40;
	public static int duration = 3;
	
	public static void onSprintBurstUse(Player p) {
		if(PerkUtils.hasPerk(p, "S", PerkSInventory.sprintBurst.getType()) && !Cooldowns.onSSprintBurstCD(p)) {
			p.addPotionEffect(PotionEffects.surviverSprintBurst);
			// The end time is stored in milliseconds: now + 40 * 1000L ms.
			Cooldowns.sSprintBurstCD.put(p.getName(), System.currentTimeMillis() + cdDuration * 1000L);
			p.sendMessage(Main.pr + "§7You used §6Sprint Burst§7.");
		}
	}
}
