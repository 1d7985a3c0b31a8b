/*
 * During a round, if the first killer has Bad Karma, heals the generator pig with the least health
 * by gainsHealth. The heal is capped at the pig's maximum, and it shows particles and tells the
 * killer.
 */
package perk.Manager.Package.Perks;

import generator.Package.GeneratorUtils;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;

public class KillerBadKarma {
	
	public static int gainsHealth = 10;
	
	public static void onTrigger() {
		if(Main.state == Gamestate.INGAME && Main.KILLER.size() != 0) {
			Player k = Main.KILLER.get(0);
			if(PerkUtils.hasPerk(k, "K", PerkKInventory.badKarmaPerk.getType())) {
				Pig pig = null;
				for(Pig g : GeneratorUtils.gens) {
					// Keeps the lowest-health pig; on a tie the earlier pig in GeneratorUtils.gens
					// wins, and an empty list leaves pig null.
					if(pig == null || g.getHealth() < pig.getHealth()) {
						pig = g;
					}
				}
				// A pig already at full health gets nothing and no message; 15 of 20 health gives
				// min(15 + 10, 20) = 20.
				if(pig != null && pig.getHealth() < pig.getMaxHealth()) {
					pig.setHealth(Math.min(pig.getHealth() + gainsHealth, pig.getMaxHealth()));
					Location loc = pig.getLocation();
					pig.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, loc.getX(), loc.getY() + 1, loc.getZ(), 20, 0.5, 0.5, 0.5);
					k.sendMessage(Main.pr + "§7Bad Karma: the most damaged generator gained §6" + gainsHealth + " §7health.");
				}
			}
		}
	}
}
