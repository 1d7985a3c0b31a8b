/*
 * Tracks by name which lobby players are ready, swapping a green or red pane in hotbar slot 4 and
 * playing a sound. Getting ready requires a team, and a killer must also have a killer_type stored
 * in the perk file. Once the list size matches the online count and more than one player is
 * online, the lobby countdown is requested.
 */
package gameplay.Package;

import countdown.Package.Countdown;

import java.util.ArrayList;

import killer.Package.KillerUtils;

import main.Package.Main;

import manager.Package.ItemCreater;
import manager.Package.PerkFileManager;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ReadySystem {
	
	public static ArrayList<String> readyPlayers = new ArrayList<>();
	
	public static ItemStack readyIs = ItemCreater.createItem(Material.GREEN_STAINED_GLASS_PANE, 1, "§2Ready");
	public static ItemStack notreadyIs = ItemCreater.createItem(Material.RED_STAINED_GLASS_PANE, 1, "§4Not ready");
	
	public static void addPlayerToReady(Player p) {
		if(!Main.SURVIVER.contains(p) && !Main.KILLER.contains(p)) {
			p.sendMessage(Main.pr+"§cYou have to choose a team befor being ready.");
		} else { 
			if(Main.KILLER.contains(p) && PerkFileManager.get().getString(KillerUtils.kpPath(p)+".killer_type") == null) {
				p.sendMessage(Main.pr+"§cYou have to select a Killer befor being ready.");
				return;
			}
			// A name already in the list is appended again.
			readyPlayers.add(p.getName());
			p.getInventory().setItem(4, readyIs);
			Sounds.playSoundForPlayer(p, Sounds.perkSelect);
			// startLobbyCD checks teams again and ignores the call once the lobby countdown is
			// running.
			if(allPlayerReady() == true && Bukkit.getOnlinePlayers().size() > 1) {
				Countdown.startLobbyCD();
			} else if (Bukkit.getOnlinePlayers().size() == 1) {
				p.sendMessage(Main.pr+"§7A minimum of §c2 §7players is required to start the game.");
			}
		}
	}
	
	public static void removePlayerFromReady(Player p) {
		// Removes one occurrence of the name.
		readyPlayers.remove(p.getName());
		p.getInventory().setItem(4, notreadyIs);
		Sounds.playSoundForPlayer(p, Sounds.perkUnselect);
	}
	
	public static boolean allPlayerReady() {
		boolean state = false;
		// Compares only counts, not which names are listed: three entries with three players
		// online counts as all ready.
		if(readyPlayers.size() == Bukkit.getOnlinePlayers().size()) {
			state = true;
		}
		return state;
	}
}
