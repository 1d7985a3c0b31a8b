package combat.Package;

import java.util.HashMap;

import main.Package.Main;

import manager.Package.PotionEffects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class HealUtils {

	// seconds a heal takes
	public static int healDuration = 15;

	// name -> task id of the heal
	public static HashMap<String, Integer> healCDs = new HashMap<>();

	// names of the survivors being healed
	public static HashMap<String, Player> currentHeal = new HashMap<>();

	/**
	 * Re/set all values to default when a game is ending.
	 */
	public static void reloadData() {
		healCDs.clear();
		currentHeal.clear();
	}

	/**
	 * Heals an injured survivor after healDuration seconds
	 * @param p the survivor to heal
	 */
	public static void healPlayer(Player p) {
		// Starts only for an injured survivor who is not already healing; a repeat while the task
		// runs is ignored.
		if (CombatUtils.hfPlayer.contains(p.getName()) && !currentHeal.containsKey(p.getName())) {
			currentHeal.put(p.getName(), p);
			p.addPotionEffect(PotionEffects.surviverHeal);
			p.sendMessage(Main.pr + "§7You are getting healed for §6" + healDuration + " §7seconds.");

			// The scheduler counts ticks, 20 per second, so 15 seconds is a delay of 300 ticks.
			int id = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
				@Override
				public void run() {
					// Both maps are cleared before the check, so a later heal can start either
					// way.
					currentHeal.remove(p.getName());
					healCDs.remove(p.getName());
					// a down or a hook has already taken him out of the injured
					if (CombatUtils.hfPlayer.remove(p.getName())) {
						p.setHealth(20);
						p.sendMessage(Main.pr + "§aYou are healthy again.");
					}
				}
			}, healDuration * 20L);
			healCDs.put(p.getName(), id);
		}
	}
}
