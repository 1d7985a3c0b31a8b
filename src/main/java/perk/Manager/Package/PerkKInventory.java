/*
 * Defines the killer perk items as static ItemStacks and shows them in a 9-slot menu. Each item's
 * lore is built once, at class initialization, from static values in the perk classes such as
 * cooldowns, durations and levels; later changes to those values do not update the text.
 * PerkInvListener recognises a click by these display names and stores each item's material as the
 * chosen perk, so names and materials should stay distinct.
 */
package perk.Manager.Package;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import perk.Manager.Package.Perks.KillerBadKarma;
import perk.Manager.Package.Perks.KillerBrutalStrength;
import perk.Manager.Package.Perks.KillerSprintBoost;
import perk.Manager.Package.Perks.KillerTraitors;
import perk.Manager.Package.Perks.KillerUnrelenting;

public class PerkKInventory {

	/**
	 * Cooldown and speed duration shown in the lore come from KillerSprintBoost.
	 */
	public static ItemStack speedBoost = ItemCreater.createItemWithMeta3(Material.BLAZE_POWDER, 1, "\u00A76\u00A7lBloodlust", 
			"\u00A7cYou will get a short sprint boost,", 
			"\u00A7cafter activating.",
			"\u00A77Cooldown \u00A76" + KillerSprintBoost.cdDuration + " \u00A77seconds | "
			+ "\u00A77[Speed 1] for \u00A76" + KillerSprintBoost.duration + " \u00A77seconds");
	
	/**
	 * Shows speedLevel + 1, so a stored level of 0 reads as "Speed 1".
	 */
	public static ItemStack traitorsPerk = ItemCreater.createItemWithMeta4(Material.WITHER_ROSE, 1, "\u00A76\u00A7lTraitors", 
			"\u00A7cAfter a generator gets done,",
			"\u00A7cevery survivor will make a noise",
			"\u00A7cand the killer gets a sprinting boost",
			"\u00A77[Speed " + (KillerTraitors.speedLevel+1) + "] for "
			+ "\u00A76" + KillerTraitors.speedDuration + " \u00A77seconds.");
	
	/**
	 * The health amount shown is read from KillerBadKarma.gainsHealth.
	 */
	public static ItemStack badKarmaPerk = ItemCreater.createItemWithMeta3(Material.PHANTOM_MEMBRANE, 1, "\u00A76\u00A7lBad Karma", 
			"\u00A7cAfter a survivor gets hooked,",
			"\u00A7cthe most damaged generator gains "
			+ "\u00A76" + KillerBadKarma.gainsHealth + "\u00A7c health.",
			"\u00A77Green particles will spawn at the pigs location.");
	
	public static ItemStack brutalStrength = ItemCreater.createItemWithMeta3(Material.NETHERITE_HELMET, 1, "\u00A76\u00A7lBrutal Strength", 
			"\u00A7cAfter breaking a pallet,",
			"\u00A7cyour slowness effect will decremented",
			"\u00A7cby \u00A76" + KillerBrutalStrength.removeD + " \u00A7csecond.");
	
	/**
	 * Two separate reductions are shown, one for a miss and one for a hit.
	 */
	public static ItemStack unrelenting = ItemCreater.createItemWithMeta3(Material.BLAZE_ROD, 1, "\u00A76\u00A7lUnrelenting", 
			"\u00A7cThe stun time for missing a survivor",
			"\u00A7cgets reduced by "
			+ "\u00A76" + KillerUnrelenting.missReduce + " \u00A7cseconds,",
			"\u00A7cfor hitting survivor by "
			+ "\u00A76" + KillerUnrelenting.hitReduce + "\u00A7c seconds.");
	
	/**
	 * The interval in this lore is written as a literal rather than read from a perk class.
	 */
	public static ItemStack whispers = ItemCreater.createItemWithMeta3(Material.NAUTILUS_SHELL, 1, "\u00A76\u00A7lWhispers", 
			"\u00A7cIt gives you a sign, if survivors are",
			"\u00A7cin your near and tells you how many.",
			"\u00A77Get called every \u00A767\u00A77 seconds.");
	
	/**
	 * Slots 0 to 5 hold the six perks in a fixed order; this title differs from the overview
	 * menu's title.
	 */
	public static void openInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "\u00A73\u00A7cKiller Perks");
		
		inv.setItem(0, speedBoost);
		inv.setItem(1, traitorsPerk);
		inv.setItem(2, badKarmaPerk);
		inv.setItem(3, brutalStrength);
		inv.setItem(4, unrelenting);
		inv.setItem(5, whispers);
		
		p.openInventory(inv);
	}
}
