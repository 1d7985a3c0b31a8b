/*
 * During a round with a killer, if the hooked survivor holds Look What I See, every survivor gets
 * a speed effect and a message, and the first killer gets an aura effect.
 */
package perk.Manager.Package.Perks;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.PotionEffects;

import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorLookWhatISee {
	
	public static int durationAura = 10;
	public static int durationSpeed = 5;
	public static int speedLevel = 0;
	
	public static void checkLWIS(Player hooked) {
		// The perk is read from the hooked survivor only; the others receive the effect whether or
		// not they chose it.
		if(Main.state == Gamestate.INGAME && Main.KILLER.size() != 0
				&& PerkUtils.hasPerk(hooked, "S", PerkSInventory.lookWhatISee.getType())) {
			for(Player s : Main.SURVIVER) {
				s.addPotionEffect(PotionEffects.surviverLWISSpeed);
				s.sendMessage(Main.pr + "§6Look what I see§7: you can see the killer for §6" + durationAura + " §7seconds.");
			}
			Main.KILLER.get(0).addPotionEffect(PotionEffects.surviverLWISAura);
		}
	}
}
