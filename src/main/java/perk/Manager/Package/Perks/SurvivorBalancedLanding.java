/*
 * onBalancedLandingUse applies the perk's effect, sound and a cdDuration-second cooldown to an
 * in-round survivor who holds it and is off cooldown. onBalancedLandingCheck only tells a holder
 * that the perk is ready.
 */
package perk.Manager.Package.Perks;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.Cooldowns;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorBalancedLanding {
	
	public static int cdDuration = 40;
	public static int duration = 3;
	
	public static void onBalancedLandingUse(Player p) {
		if(Main.state == Gamestate.INGAME && Main.SURVIVER.contains(p)
				&& PerkUtils.hasPerk(p, "S", PerkSInventory.balancedLanding.getType()) && !Cooldowns.onSBalancedLandingCD(p)) {
			p.addPotionEffect(PotionEffects.surviverBalancedLanding);
			// The end time is stored in milliseconds: now + 40 * 1000L = 40,000 ms later.
			Cooldowns.sBalancedLandingCD.put(p.getName(), System.currentTimeMillis() + cdDuration * 1000L);
			Sounds.playSoundForPlayer(p, Sounds.balancedLandingCall);
			p.sendMessage(Main.pr + "§6Balanced Landing §7got triggered.");
		}
	}
	
	public static void onBalancedLandingCheck(Player p) {
		// Unlike the use method, this check ignores game state and team, so any holder off
		// cooldown gets the message.
		if(PerkUtils.hasPerk(p, "S", PerkSInventory.balancedLanding.getType()) && !Cooldowns.onSBalancedLandingCD(p)) {
			p.sendMessage(Main.pr + "§6Balanced Landing §7is ready.");
		}
	}
}
