/*
 * Prints an end-of-round scoreboard to every online player. It shows the first killer's name, two
 * perk display names and the killer type, then one line for each other online player with their
 * perks and hook count. Each perk lookup sits in its own try, so a missing list entry or item meta
 * leaves "-" in place.
 */
package gameplay.Package;

import combat.Package.HookUtils;

import java.util.ArrayList;

import killer.Package.KillerUtils;

import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import perk.Manager.Package.PerkUtils;

public class EndChat {

	public static void sendEndRoundMessage() {
		// Nothing is sent when there is no killer.
		if(Main.KILLER.size() != 0) {
			Player k = Main.KILLER.get(0);
			ArrayList<ItemStack> kPerks = PerkUtils.getKillerPerks();
			
			// The whole table is rebuilt for each viewer, so every player gets the same lines.
			for(Player p : Bukkit.getOnlinePlayers()) {
				p.sendMessage("");
				String k1 = "-";
				String k2 = "-";
				try {
					k1 = kPerks.get(0).getItemMeta().getDisplayName();
				} catch (Exception e) {}
				try {
					k2 = kPerks.get(1).getItemMeta().getDisplayName();
				} catch (Exception e) {}
				
				p.sendMessage("§4§l"+k.getName()+"  §7| "+k1+"§7 / "+k2+"§7 | §6"+KillerUtils.killerType);
				p.sendMessage("");
				for(Player s : Bukkit.getOnlinePlayers()) {
					String s1 = "-";
					String s2 = "-";
					// Perk items are fetched only if playerPerks has a slot key "S"+name+"1" or
					// "S"+name+"2". Otherwise both perks print as dashes.
					if(PerkUtils.playerPerks.containsKey("S"+s.getName()+"1") || PerkUtils.playerPerks.containsKey("S"+s.getName()+"2")) {
						if(s.getName() != k.getName()) {
							ArrayList<ItemStack> sPerks = PerkUtils.getSurvivorPerks(s);
							try {
								s1 = sPerks.get(0).getItemMeta().getDisplayName();
							} catch (Exception e) {}
							try {
								s2 = sPerks.get(1).getItemMeta().getDisplayName();
							} catch (Exception e) {}
							p.sendMessage("§2§l"+s.getName()+"  §7| "+s1+"§7 / "+s2+"§7 | §cHooks §4"+HookUtils.playerHooks.get(s));
						}
					} else {
						if(k.getName() != s.getName()) {
							p.sendMessage("§2§l"+s.getName()+"  §7| "+"-"+"§7 / "+"-"+"§7 | §cHooks §4"+HookUtils.playerHooks.get(s));
						}
					}
				}
				p.sendMessage("");
			}
		}
	}
}
