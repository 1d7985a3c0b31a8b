/*
 * Builds the 9-slot "Perks" menus: a chooser between killer and survivor perks, and one overview
 * per side showing the player's two perk slots. A slot with an entry in PerkUtils.playerPerks
 * shows the chosen perk's material, with the perk's name as lore. An empty slot shows a bone
 * block. The "Perk 1" and "Perk 2" names and their colour codes are what PerkInvListener matches,
 * so changing them here requires the same change there.
 */
package perk.Manager.Package;

import killer.Package.KillerUtils;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PerkInventory {

	public static void openKillerInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "\u00A73\u00A7lPerks");
		
		// Slot 0 holds the killer menu item, which the listener uses to open KillerInventory.
		inv.setItem(0, KillerUtils.killerMenuItem(p));
		
		/* Perk 1 */
		
		if(PerkUtils.playerPerks.containsKey("K" + p.getName() + 1) == true) {
			// Keys join side letter, player name and slot number, e.g. "K" + "abc" + 1 gives
			// "Kabc1".
			ItemStack is = new ItemStack(ItemCreater.createItemWithMeta1(PerkUtils.perkItem("K", p, 1).getType(), 1, "\u00A7cPerk 1",
					"\u00A77" + PerkUtils.perkItem("K", p, 1).getItemMeta().getDisplayName()));
			inv.setItem(3, is);
		} else {
			// An empty slot 1 shows one bone block.
			inv.setItem(3, ItemCreater.createItem(Material.BONE_BLOCK, 1, "\u00A7cPerk 1"));
		}
		
		/* Perk 2 */
		
		if(PerkUtils.playerPerks.containsKey("K" + p.getName() + 2) == true) {
			ItemStack is = new ItemStack(ItemCreater.createItemWithMeta1(PerkUtils.perkItem("K", p, 2).getType(), 1, "\u00A7cPerk 2",
					"\u00A77" + PerkUtils.perkItem("K", p, 2).getItemMeta().getDisplayName()));
			inv.setItem(5, is);
		} else {
			// Here the bone block stack has amount 2, matching the slot number.
			inv.setItem(5, ItemCreater.createItem(Material.BONE_BLOCK, 2, "\u00A7cPerk 2"));
		}
		
		p.openInventory(inv);
	}
	
	/**
	 * Same layout as the killer overview but with side "S", green names and no item in slot 0.
	 */
	public static void openSurviverInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "\u00A73\u00A7lPerks");
		
		/* Perk 1 */
		
		if(PerkUtils.playerPerks.containsKey("S" + p.getName() + 1) == true) {
			ItemStack is = new ItemStack(ItemCreater.createItemWithMeta1(PerkUtils.perkItem("S", p, 1).getType(), 1, "\u00A7aPerk 1",
					"\u00A77" + PerkUtils.perkItem("S", p, 1).getItemMeta().getDisplayName()));
			inv.setItem(3, is);
		} else {
			inv.setItem(3, ItemCreater.createItem(Material.BONE_BLOCK, 1, "\u00A7aPerk 1"));
		}
		
		/* Perk 2 */
		
		if(PerkUtils.playerPerks.containsKey("S" + p.getName() + 2) == true) {
			ItemStack is = new ItemStack(ItemCreater.createItemWithMeta1(PerkUtils.perkItem("S", p, 2).getType(), 1, "\u00A7aPerk 2",
					"\u00A77" + PerkUtils.perkItem("S", p, 2).getItemMeta().getDisplayName()));
			inv.setItem(5, is);
		} else {
			inv.setItem(5, ItemCreater.createItem(Material.BONE_BLOCK, 2, "\u00A7aPerk 2"));
		}
		
		p.openInventory(inv);
	}
	
	/**
	 * Offers two heads; the listener opens the killer overview for the dragon head and the
	 * survivor overview for the player head, matching on material.
	 */
	public static void openChooseInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "\u00A73\u00A7lPerks");
		
		/* Killer Perks */
		
		inv.setItem(3, ItemCreater.createItem(Material.DRAGON_HEAD, 1, "\u00A7cKiller Perks"));
		
		/* Surviver Perks */
		
		inv.setItem(5, ItemCreater.createItem(Material.PLAYER_HEAD, 1, "\u00A7aSurviver Perks"));
		
		p.openInventory(inv);
	}
}
