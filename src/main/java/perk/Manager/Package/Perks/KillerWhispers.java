/*
 * Runs the killer's Whispers perk. At round start, if the first killer has the perk, a repeating
 * task counts the survivors within whispersRange blocks every whispersDelay seconds and tells the
 * killer the count with a sound. The task cancels itself once the game leaves INGAME or no killer
 * remains.
 */
package perk.Manager.Package.Perks;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;

public class KillerWhispers {
	
	private static int whispersDelay = 7; // seconds
	private static int whispersRange = 20; // blocks
	private static int whispersTask;
	
	public static void onStartWhispersCheck() {
		if(Main.KILLER.size() == 0 || !PerkUtils.hasPerk(Main.KILLER.get(0), "K", PerkKInventory.whispers.getType())) {
			return;
		}
		whispersTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			@Override
			public void run() {
				if(Main.state != Gamestate.INGAME || Main.KILLER.size() == 0) {
					Bukkit.getScheduler().cancelTask(whispersTask);
					return;
				}
				Player k = Main.KILLER.get(0);
				int near = 0;
				for(Player s : Main.SURVIVER) {
					if(s.getLocation().distance(k.getLocation()) <= whispersRange) {
						near++;
					}
				}
				// With nobody in range, nothing is sent.
				if(near > 0) {
					k.sendMessage(Main.pr + "§7Whispers: §6" + near + " §7survivor(s) near you.");
					Sounds.playSoundForPlayer(k, Sounds.whispersCall);
				}
			}
		}, whispersDelay * 20, whispersDelay * 20);
	}
}
