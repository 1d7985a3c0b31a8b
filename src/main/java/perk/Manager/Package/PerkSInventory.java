/*
 * Defines the survivor perk items as static ItemStacks and shows them in a 9-slot menu. As with
 * the killer items, the lore is assembled once at class initialization from static values in the
 * perk classes and HealUtils, so it reflects those values as they were at that moment.
 * PerkInvListener matches clicks against these display names and stores the item's material as the
 * perk, so the names and materials should stay distinct from each other and from the killer items.
 */
package perk.Manager.Package;

import combat.Package.HealUtils;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import perk.Manager.Package.Perks.SurvivorAdrenalin;
import perk.Manager.Package.Perks.SurvivorBalancedLanding;
import perk.Manager.Package.Perks.SurvivorBorrowedTime;
import perk.Manager.Package.Perks.SurvivorLookWhatISee;
import perk.Manager.Package.Perks.SurvivorSprintBurst;

public class PerkSInventory {

	/**
	 * The speed level in this lore is a literal, while the cooldown and duration come from
	 * SurvivorSprintBurst.
	 */
	public static ItemStack sprintBurst = ItemCreater.createItemWithMeta3(Material.SUGAR, 1, "\u00A76\u00A7lSprint Burst", 
			"\u00A7aGives you a short sprinting boost",
			"\u00A7aafter activating.",
			"\u00A77Cooldown \u00A76" + SurvivorSprintBurst.cdDuration + " \u00A77seconds | "
			+ "\u00A77[Speed 3] for \u00A76" + SurvivorSprintBurst.duration + " \u00A77seconds");
	
	/**
	 * The healing duration is read from HealUtils, not from a perk class.
	 */
	public static ItemStack selfCare = ItemCreater.createItemWithMeta3(Material.RED_DYE, 1, "\u00A76\u00A7lSelf Care", 
			"\u00A7aStarts healing process",
			"\u00A7aafter activating.",
			"\u00A77Duration of healing is "
			+ "\u00A76" + HealUtils.healDuration + " \u00A77seconds.");
	
	/**
	 * Uses the two-line lore builder, unlike the other items here, which use three lines.
	 */
	public static ItemStack ironWill = ItemCreater.createItemWithMeta2(Material.IRON_BARS, 1, "\u00A76\u00A7lIron Will", 
			"\u00A7aYou will lose nearly all your blood particles",
			"\u00A7aif you are half life.");
	
	/**
	 * The fall height in this lore is a literal; cooldown and duration come from
	 * SurvivorBalancedLanding.
	 */
	public static ItemStack balancedLanding = ItemCreater.createItemWithMeta3(Material.RABBIT_FOOT, 1, "\u00A76\u00A7lBalanced Landing", 
			"\u00A7aIf you fall at least 3 blocks down", 
			"\u00A7ayou get a short sprinting boost.",
			"\u00A77Cooldown \u00A76" + SurvivorBalancedLanding.cdDuration + " \u00A77seconds | "
			+ "\u00A77[Speed 3] for \u00A76" + SurvivorBalancedLanding.duration + " \u00A77seconds");
	
	public static ItemStack borrowedTime = ItemCreater.createItemWithMeta3(Material.CLOCK, 1, "\u00A76\u00A7lBorrowed Time", 
			"\u00A7aAfter unhooking a survivor, both survivors",
			"\u00A7acant be damaged by the killer.",
			"\u00A77Effect for \u00A76" + SurvivorBorrowedTime.btDuration + " \u00A77seconds.");
	
	/**
	 * Displays speedLevel + 1, so a level of 1 would read as "Speed 2".
	 */
	public static ItemStack adrenalin = ItemCreater.createItemWithMeta3(Material.RED_MUSHROOM, 1, "\u00A76\u00A7lAdrenalin", 
			"\u00A7aAfter the last generator gets done,", 
			"\u00A7ayou will get instanty healed (if damaged)",
			"\u00A7aand you get \u00A77[Speed " + (SurvivorAdrenalin.speedLevel+1) + "] \u00A7afor \u00A76" + SurvivorAdrenalin.duration + " \u00A7aseconds.");
	
	/**
	 * Aura and speed durations are separate fields in SurvivorLookWhatISee.
	 */
	public static ItemStack lookWhatISee = ItemCreater.createItemWithMeta3(Material.QUARTZ, 1, "\u00A76\u00A7lLook what I see", 
			"\u00A7aAfter you get hooked, every survivor",
			"\u00A7acan see the killers aura for " + "\u00A76" + SurvivorLookWhatISee.durationAura + " \u00A7aseconds",
			"\u00A7aand gets a \u00A77[Speed " + (SurvivorLookWhatISee.speedLevel+1) + "]\u00A7a effect for \u00A76" + SurvivorLookWhatISee.durationSpeed + " \u00A7aseconds.");
	
	/**
	 * Seven perks fill slots 0 to 6 in a fixed order, leaving two slots empty.
	 */
	public static void openInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "\u00A73\u00A7aSurvivor Perks");
		
		inv.setItem(0, sprintBurst);
		inv.setItem(1, selfCare);
		inv.setItem(2, ironWill);
		inv.setItem(3, balancedLanding);
		inv.setItem(4, borrowedTime);
		inv.setItem(5, adrenalin);
		inv.setItem(6, lookWhatISee);
		
		p.openInventory(inv);
	}
}
