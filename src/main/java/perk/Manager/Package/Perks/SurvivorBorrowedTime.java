/*
 * Runs the Borrowed Time perk. When a survivor with the perk unhooks another during a game, both
 * players get a btDuration-second window recorded in btCDs. A scheduled task ends the window by
 * removing the entry and telling the player.
 */
package perk.Manager.Package.Perks;

import java.util.HashMap;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import perk.Manager.Package.PerkSInventory;
import perk.Manager.Package.PerkUtils;

public class SurvivorBorrowedTime {
	
	public static int btDuration = 10;
	// name of a protected survivor -> task id that ends his protection
	public static HashMap<String, Integer> btCDs = new HashMap<String, Integer>();
	
	public static void playerHasBorrowedTime(Player unhooker, Player hooked) {
		if(Main.state == Gamestate.INGAME && PerkUtils.hasPerk(unhooker, "S", PerkSInventory.borrowedTime.getType())) {
			protect(unhooker);
			protect(hooked);
		}
	}
	
	private static void protect(final Player p) {
		// If a player is unhooked again while still protected, the old task is cancelled, so the
		// window restarts at the full 10 seconds and does not end early.
		if(btCDs.containsKey(p.getName())) {
			Bukkit.getScheduler().cancelTask(btCDs.get(p.getName()));
		}
		int id = Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
			@Override
			public void run() {
				btCDs.remove(p.getName());
				p.sendMessage(Main.pr + "§6Borrowed Time §7is over.");
			}
		}, btDuration * 20);
		btCDs.put(p.getName(), id);
		Sounds.playSoundForPlayer(p, Sounds.borrowedTimeCall);
		p.sendMessage(Main.pr + "§6Borrowed Time§7: the killer can't hurt you for §6" + btDuration + " §7seconds.");
	}
}
