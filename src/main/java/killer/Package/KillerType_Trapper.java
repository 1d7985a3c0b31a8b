/*
 * Keeps the Trapper's trap locations in one static list that the block and movement listeners
 * check. A killer's tripwire placement registers a location here during a game. A survivor who
 * walks into a trap, or breaks one, takes an effect and can be injured. A trap that is triggered
 * or broken is taken off the list and comes back as tripwire after respawnDuration seconds through
 * a delayed scheduler task. When the killer picks up a trap, it goes back into the trap slot of
 * their inventory.
 */
package killer.Package;

import combat.Package.CombatUtils;

import java.util.ArrayList;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.ItemCreater;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KillerType_Trapper {
	
	/**
	 * Active traps, matched with Location equality, so callers pass block locations such as
	 * getBlock().getLocation(). Entries are added on placement and respawn and removed on trigger,
	 * break or pickup; reloadData is what empties the list.
	 */
	public static ArrayList<Location> trapLocs = new ArrayList<>();
	
	public static int terrorRadius = 35;
	public static float speedAddPercent = 20;
	
	/**
	 * The durations are in seconds. trapInvSlot is the inventory slot that both giveKillerItems
	 * and onPickUpTrap fill, and respawnDuration becomes ticks in startTrapCD (30 s → 600 ticks).
	 */
	public static int 
		trapStartAmount = 5,
		trapInvSlot = 4,
		trapDurationFull = 5,
		trapDurationHF = 10,
		trapSlowLevel = 4,
		respawnDuration = 30;
	
	/**
	 * Template stack of trapStartAmount strings. onPickUpTrap copies its material and display name
	 * when it rebuilds the slot stack.
	 */
	public static ItemStack traps = new ItemStack(
			ItemCreater.createItem(Material.STRING, trapStartAmount, "§7Traps"));
	
	public static void reloadData() {
		trapLocs.clear();
	}
	
	/**
	 * The block itself is placed by the event; this only records it, and only while a game runs.
	 */
	public static void placeTrap(Location loc) {
		if(Main.state == Gamestate.INGAME)
			trapLocs.add(loc);
	}
	
	/**
	 * Clears each listed block to air but leaves the list itself untouched.
	 */
	public static void deleteAllTraps() {
		for(Location loc : trapLocs)
			loc.getBlock().setType(Material.AIR);
	}
	
	/**
	 * A survivor already in hfPlayer gets only the HF effect. Anyone else is first set to half
	 * life and then gets the full effect.
	 */
	public static void walkInTrap(Player p, Location loc) {
		if(CombatUtils.hfPlayer.contains(p.getName()))
			p.addPotionEffect(PotionEffects.trapper_TraphitHF);
		else {
			CombatUtils.setSurvivorHalfLife(p);
			p.addPotionEffect(PotionEffects.trapper_TraphitFull);
		}
		Utils.makeNoise(p.getLocation());
		
		Sounds.playSoundBroadcast(Sounds.trapperTrapHit);
		
		// Guarded so a location no longer listed gets no second respawn task; otherwise the block
		// is cleared and its cooldown starts.
		if(trapLocs.contains(loc)) {
			trapLocs.remove(loc);
			loc.getBlock().setType(Material.AIR);
			startTrapCD(loc);
		}
	}
	
	/**
	 * A survivor in hfPlayer is slowed for (3+1)*20 = 80 ticks (4 s) at amplifier 3. Separately, a
	 * roll of 1 to 100 that comes up 50 or below injures them.
	 */
	public static void breakTrap(Player p, Location loc) {
		if(CombatUtils.hfPlayer.contains(p.getName()))
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (3+1) * 20, 3, false, false));
		
		if(Utils.randomInt(1, 100) <= 50)
			CombatUtils.setSurvivorHalfLife(p);
		
		// The block is not cleared here; BlockListener uncancels the break so the survivor's break
		// removes it.
		trapLocs.remove(loc);
		startTrapCD(loc);
		
		Utils.makeNoise(loc);
		Sounds.playSoundForPlayer(p, Sounds.trapperTrapBreak);
		Sounds.playSoundForPlayer(Main.KILLER.get(0), Sounds.trapperTrapBreak);
	}
	
	/**
	 * An empty slot gets a new stack of 1, and a trap stack in the slot grows by one (3 → 4). If
	 * the slot holds another item, nothing is given, yet the location is still unlisted.
	 */
	public static void onPickUpTrap(Player k, Location loc) {
		if(Main.KILLER.contains(k)) {
			Inventory inv = k.getInventory();
			
			if(inv.getItem(trapInvSlot) == null) {
				ItemStack is = ItemCreater.createItem(traps.getType(), 1, traps.getItemMeta().getDisplayName());
				inv.setItem(trapInvSlot, is);
			}else if(inv.getItem(trapInvSlot).getType().equals(traps.getType())) {
				ItemStack is = ItemCreater.createItem(traps.getType(), inv.getItem(trapInvSlot).getAmount()+1, 
						traps.getItemMeta().getDisplayName());
				inv.setItem(trapInvSlot, is);
			}
			
			trapLocs.remove(loc);
		}
	}
	
	/**
	 * One-shot task after respawnDuration*20 ticks. It restores the tripwire and relists it only
	 * if the game is still running, so traps queued near the end don't reappear in the lobby.
	 */
	private static void startTrapCD(Location loc) {
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
			
			public void run() {
				if(Main.state == Gamestate.INGAME) {
					loc.getBlock().setType(Material.TRIPWIRE);
					trapLocs.add(loc);
				}
			}
		}, respawnDuration*20);
	}

	/**
	 * The text is built from the fields, so changed values show up here.
	 */
	public static void helpMessage(Player p) {
		p.sendMessage("§c§lTrapper:");
		p.sendMessage(" §7Starts with "+trapStartAmount+" Traps, that can be placed on ground and also can be picked up again.");
		p.sendMessage(" §7Does only injure (not down) a survivor, if he walks into the Trap and gives them big slowness effect for "
				+ "§8[§a"+trapDurationFull+" §7/ §c"+trapDurationHF+"§8]§7 seconds, depends on if the survivor is already damaged. "
				+ "The trap gets disabled for §c"+respawnDuration+" §7seconds.");
		p.sendMessage(" §7Traps can be disarmed by survivors but does have a §c50§7/§a50 §7chance that it injures the survivor. "
				+ "They do reactivate after §c"+respawnDuration+" §7seconds.");
	}
}
