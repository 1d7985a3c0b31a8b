/*
 * Stores each player's chosen perks as materials under string keys and maps them back to perk
 * items. addPlayerPerk writes a choice, while hasPerk, perkItem and the two list getters read it.
 * perkItems supplies the killer ("K") or survivor ("S") item set used to match a material to its
 * item. reloadPerkData wipes every choice together with SurvivorIronWill's list.
 */
package perk.Manager.Package;

import java.util.ArrayList;
import java.util.HashMap;

import main.Package.Main;

import manager.Package.Sounds;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import perk.Manager.Package.Perks.SurvivorIronWill;

public class PerkUtils {
	
	// key: type ("K"/"S") + player name + slot (1/2)
	public static HashMap<String, Material> playerPerks = new HashMap<String, Material>();
	// player name -> perk slot being chosen
	public static HashMap<String, Integer> playerPerkSlot = new HashMap<String, Integer>();
	
	public static void addPlayerPerk(Player p, String type, int slot, Material m) {
		// For a survivor named Steve choosing slot 2, the key is "SSteve2"; choosing again for the
		// same type and slot overwrites the earlier perk.
		playerPerks.put(type + p.getName() + slot, m);
		Sounds.playSoundForPlayer(p, Sounds.perkSelect);
	}
	
	/**
	 * Returns the first item in the type's set whose material equals the stored one. It gives null
	 * when no perk is stored or the material is not in that set. The stack returned is the shared
	 * one from PerkKInventory or PerkSInventory, which is why StartInventorys copies it.
	 */
	public static ItemStack perkItem(String type, Player p, int slot) {
		Material m = playerPerks.get(type + p.getName() + slot);
		if(m == null) {
			return null;
		}
		for(ItemStack is : perkItems(type)) {
			if(is.getType() == m) {
				return is;
			}
		}
		return null;
	}
	
	public static boolean hasPerk(Player p, String type, Material m) {
		// Materials are enum constants, so == compares them; the perk counts in slot 1 or slot 2.
		return m == playerPerks.get(type + p.getName() + 1) || m == playerPerks.get(type + p.getName() + 2);
	}
	
	public static ArrayList<ItemStack> getKillerPerks() {
		ArrayList<ItemStack> perks = new ArrayList<ItemStack>();
		// Only the first killer is read. With no killer the list is empty; otherwise it has two
		// entries, either of which may be null.
		if(Main.KILLER.size() != 0) {
			Player k = Main.KILLER.get(0);
			perks.add(perkItem("K", k, 1));
			perks.add(perkItem("K", k, 2));
		}
		return perks;
	}
	
	public static ArrayList<ItemStack> getSurvivorPerks(Player p) {
		// Always two entries, slot 1 then slot 2, each null where perkItem finds no perk.
		ArrayList<ItemStack> perks = new ArrayList<ItemStack>();
		perks.add(perkItem("S", p, 1));
		perks.add(perkItem("S", p, 2));
		return perks;
	}
	
	public static void reloadPerkData() {
		playerPerks.clear();
		playerPerkSlot.clear();
		// StartInventorys fills iwPlayer from these perk choices, so it is cleared together with
		// them.
		SurvivorIronWill.iwPlayer.clear();
	}
	
	private static ItemStack[] perkItems(String type) {
		// Any type other than "K" gets the survivor set.
		if(type.equals("K")) {
			return new ItemStack[] {PerkKInventory.speedBoost, PerkKInventory.traitorsPerk, PerkKInventory.badKarmaPerk,
					PerkKInventory.brutalStrength, PerkKInventory.unrelenting, PerkKInventory.whispers};
		}
		return new ItemStack[] {PerkSInventory.sprintBurst, PerkSInventory.selfCare, PerkSInventory.ironWill,
				PerkSInventory.balancedLanding, PerkSInventory.borrowedTime, PerkSInventory.adrenalin, PerkSInventory.lookWhatISee};
	}
}
