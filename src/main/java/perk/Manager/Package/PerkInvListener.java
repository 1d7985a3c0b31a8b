/*
 * Handles clicks in any inventory. For players not in Main.builder, the click is cancelled, and in
 * the lobby the clicked item's material or display name chooses the next menu or records a perk. A
 * "Perk N" button stores slot N in PerkUtils.playerPerkSlot. A later perk-item click reads that
 * slot back and passes it to PerkUtils.addPlayerPerk, so a slot button has to be clicked before a
 * perk item. Perk items are recognised by comparing display names with the static items in
 * PerkSInventory and PerkKInventory.
 */
package perk.Manager.Package;

import killer.Package.KillerInventory;
import killer.Package.KillerUtils;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PerkInvListener implements Listener {	
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Players in Main.builder skip all menu handling and keep normal item movement.
		if(Main.builder.contains(p.getName()) != true) {			
			
			// Cancelled before any check, so items cannot be taken from any menu, even outside the
			// lobby or when a later step throws.
			e.setCancelled(true);
			// A click on an empty slot or on an item without meta throws here; the empty catch
			// swallows it and the click stays cancelled.
			try {
				if(Main.state == Gamestate.LOBBY) {
					Material m = e.getCurrentItem().getType();
					String dn = e.getCurrentItem().getItemMeta().getDisplayName();
					
					// This branch does not return, so the display-name checks below still run for
					// the clicked head.
					if(m.equals(Material.PLAYER_HEAD)) {
						PerkInventory.openSurviverInventory(p);
					}
					if(m.equals(Material.DRAGON_HEAD)) {
						PerkInventory.openKillerInventory(p);
						return;
					}
					// The colour prefix tells killer buttons (red, built by openKillerInventory)
					// from survivor buttons (green), and decides which perk list opens.
					if(dn.equals("\u00A7cPerk 1")) {
						// Remembered per player name until the next slot button click overwrites
						// it.
						PerkUtils.playerPerkSlot.put(p.getName(), 1);
						PerkKInventory.openInventory(p);
						return;
					}
					if(dn.equals("\u00A7cPerk 2")) {
						PerkUtils.playerPerkSlot.put(p.getName(), 2);
						PerkKInventory.openInventory(p);
						return;
					}
					if(dn.equals("\u00A7aPerk 1")) {
						PerkUtils.playerPerkSlot.put(p.getName(), 1);
						PerkSInventory.openInventory(p);
						return;
					}
					if(dn.equals("\u00A7aPerk 2")) {
						PerkUtils.playerPerkSlot.put(p.getName(), 2);
						PerkSInventory.openInventory(p);
						return;
					}
					
					/* Perk S */
					
					if(dn.equals(PerkSInventory.sprintBurst.getItemMeta().getDisplayName())) {
						// The slot is the one recorded at the last "Perk N" click; the perk is
						// stored by its item's material, and the survivor overview is reopened to
						// show the new choice.
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.sprintBurst.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.selfCare.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.selfCare.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.ironWill.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.ironWill.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.balancedLanding.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.balancedLanding.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.borrowedTime.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.borrowedTime.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.adrenalin.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.adrenalin.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					else if(dn.equals(PerkSInventory.lookWhatISee.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "S", PerkUtils.playerPerkSlot.get(p.getName()), (PerkSInventory.lookWhatISee.getType()));
						PerkInventory.openSurviverInventory(p);
					}
					
					/* Perk K */
					
					if(dn.equals(KillerUtils.killerMenuItem(p).getItemMeta().getDisplayName())) {
						// The killer menu item is rebuilt for each player through
						// killerMenuItem(p), so its name is compared fresh on every click.
						KillerInventory.openKInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.speedBoost.getItemMeta().getDisplayName())) {
						// Killer perks go under side "K"; after saving, the killer overview
						// reopens.
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.speedBoost.getType()));
						PerkInventory.openKillerInventory(p);
					}
					else if(dn.equals(PerkKInventory.traitorsPerk.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.traitorsPerk.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.traitorsPerk.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.traitorsPerk.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.badKarmaPerk.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.badKarmaPerk.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.brutalStrength.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.brutalStrength.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.unrelenting.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.unrelenting.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
					else if(dn.equals(PerkKInventory.whispers.getItemMeta().getDisplayName())) {
						PerkUtils.addPlayerPerk(p, "K", PerkUtils.playerPerkSlot.get(p.getName()), (PerkKInventory.whispers.getType()));
						PerkInventory.openKillerInventory(p);
						return;
					}
				}
				
			} catch(Exception e1) {
			}
			
		} else {
			// Builder clicks are explicitly left uncancelled.
			e.setCancelled(false);
		}
	}
}
