/*
 * Implements the nurse's blink. The first use starts a charge loop that clicks every 6 ticks, and
 * the second use teleports the player 2 blocks per counted click in the facing compass direction.
 * After the blink, or when charging runs past maxTicks, a backup phase blinds the player for
 * telBackupTime seconds and then restores the start item and clears isTel. The charge state lives
 * in static fields, so every caller shares one set of it.
 */
package killer.Package;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.Cooldowns;
import manager.Package.ItemCreater;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class KillerType_Nurse {

	//config setup
	public static int terrorRadius = 45;
	public static float speedAddPercent = 5; //in %
	
	public static ItemStack nurseTelStartItem = new ItemStack(ItemCreater.createItem(Material.MAGMA_CREAM, 1, "§cStart Teleporting"));
	public static ItemStack nurseTelStopItem = new ItemStack(ItemCreater.createItem(Material.MAGMA_CREAM, 1, "§a§lTeleporting"));
	public static int tpItemSlot = 4;
	static int telCD;
	/**
	 * 8 clicks at 2 blocks each give the 16-block maximum that helpMessage shows.
	 */
	static int maxTicks = 8;
	static int telTicks;
	public static double telBackupTime = 2.5; //how long is she vulnerable
	public static int tickSlownessLevel = 2;
	public static int telUseCDDuration = 11; //in seconds
	/**
	 * True from charge start until the backup phase ends, so onTeleportUse sends any use in that
	 * span to onTeleportTickEnd.
	 */
	public static boolean isTel = false;
	
	
	public static void reloadData() {
		isTel = false;
		nurseHitAfterBlink = false;
	}
	
	public static void onTeleportUse(Player p) {
		if(!isTel) {
			//use only when cd is 0
			if(!Cooldowns.onNurseTpCD(p)) {
				onTeleportTickStart(p);
			}
		} else {
			onTeleportTickEnd(p);
		}
	}
	
	public static void onTeleportTickStart(Player p) {
		// The cooldown starts when charging starts, not at the blink: 11 seconds gives now plus
		// 11000 ms.
		Cooldowns.nurseTpCD.put(p.getName(), System.currentTimeMillis() + (telUseCDDuration * 1000));
		
		KillerType_Nurse.isTel = true;
		KillerType_Nurse.telTicks = 0;
		p.getInventory().setItem(KillerType_Nurse.tpItemSlot, KillerType_Nurse.nurseTelStopItem);
		p.addPotionEffect(PotionEffects.nurse_TeleportTickSlowness);
		p.getWorld().playSound(p.getLocation(), Sounds.nurseStartTeleport, 1.7F, 1F);
		
		KillerType_Nurse.telCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {				
			@Override
			public void run() {
				// With period 6 from tick 0, runs 1 to 8 each add a click, and the ninth run,
				// about 48 ticks in, times out.
				if(KillerType_Nurse.telTicks < KillerType_Nurse.maxTicks) {
					//play sound single
					Sounds.playSoundForPlayer(p, Sound.BLOCK_LEVER_CLICK);	
					KillerType_Nurse.telTicks++;
				} else {
					p.sendMessage("§7You waited to long.");
					Bukkit.getScheduler().cancelTask(KillerType_Nurse.telCD);
					p.getInventory().setItem(KillerType_Nurse.tpItemSlot, null);
					// A timeout skips the teleport and goes straight to the backup phase.
					onSetTeleportBackup(p);
				}
				
			}
		}, 0, 6);
	}//onTeleportTickStart
	
	public static void onTeleportTickEnd(Player p) {
		//reset
		Bukkit.getScheduler().cancelTask(KillerType_Nurse.telCD);
		// Two blocks per click, so 5 clicks teleport 10 blocks.
		onTeleportDistance(p, (KillerType_Nurse.telTicks*2));
		p.getWorld().playSound(p.getLocation(), Sounds.nurseTeleport, 2F, 1F);
		p.getInventory().setItem(KillerType_Nurse.tpItemSlot, null);
		// The blindness phase starts 40 ticks after the blink.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {	
			@Override
			public void run() {
				onSetTeleportBackup(p);
			}
		}, 40L);
	}//onTeleportTickEnd
	
	//TELEPOTRATION BASE USING TICK DESIGN
	private static void onTeleportDistance(Player p, int i) {
		Location loc = p.getLocation();
		// Each compass label maps to an offset of i blocks on x and/or z, with north as negative z
		// and east as positive x; diagonals move i on both axes, about 1.41 times i in total.
		if(Utils.getCardinalDirection(p) == "N") {
			loc = p.getLocation().add(0, 0, -i);
		} else if(Utils.getCardinalDirection(p) == "E") {
			loc = p.getLocation().add(i, 0, 0);
		} else if(Utils.getCardinalDirection(p) == "S") {
			loc = p.getLocation().add(0, 0, i);
		} else if(Utils.getCardinalDirection(p) == "W") {
			loc = p.getLocation().add(-i, 0, 0);
		} else if(Utils.getCardinalDirection(p) == "NE") {
			loc = p.getLocation().add(i, 0, -i);
		} else if(Utils.getCardinalDirection(p) == "SE") {
			loc = p.getLocation().add(i, 0, i);
		} else if(Utils.getCardinalDirection(p) == "SW") {
			loc = p.getLocation().add(-i, 0, i);
		} else if(Utils.getCardinalDirection(p) == "NW") {
			loc = p.getLocation().add(-i, 0, -i);
		}
		
		//add one block to location (dirt_path problem)
		if(Utils.onVersionOverBuild()) {
			// Tests the block at the player's current position, not at the destination, and raises
			// the target by one block if it is DIRT_PATH.
			if(p.getLocation().getBlock().getType() == Material.DIRT_PATH) {
				loc.add(0, 1, 0);
			}
		}
		
		//check location for free space
		if(!loc.clone().add(0, 1, 0).getBlock().isPassable()) {
			if(loc.clone().add(1, 1, 0).getBlock().isPassable()) {
				loc.add(1d, 0d, 0d);
			} else if(loc.clone().add(-1, 1, 0).getBlock().isPassable()) {
				loc.add(-1d, 0d, 0d);
			} else if(loc.clone().add(0, 1, 1).getBlock().isPassable()) {
				loc.add(0d, 0d, 1d);
			} else if(loc.clone().add(0, 1, -1).getBlock().isPassable()) {
				loc.add(0d, 0d, -1d);
			}
		}
		//teleport
		p.teleport(loc);
	}//onTeleportDistance
	
	/**
	 * Blinds the player and sets nurseHitAfterBlink. After telBackupTime × 20 ticks, 50 at 2.5
	 * seconds, it removes slowness and blindness, restores the start item and clears isTel and the
	 * flag.
	 */
	private static void onSetTeleportBackup(Player p) {
		
		p.addPotionEffect(PotionEffects.nurse_TeleportBackupBlindness);
		KillerType_Nurse.nurseHitAfterBlink = true;

		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {	
			@Override
			public void run() {
				//minus effects
				p.removePotionEffect(PotionEffectType.SLOW);
				p.removePotionEffect(PotionEffectType.BLINDNESS);
				
				//minus flag	
				p.getInventory().setItem(KillerType_Nurse.tpItemSlot, KillerType_Nurse.nurseTelStartItem);
				KillerType_Nurse.isTel = false;
				KillerType_Nurse.nurseHitAfterBlink = false;
			}
		}, (long) (telBackupTime * 20));
	}
	
	public static boolean nurseHitAfterBlink = false;
	/**
	 * Acts only when INGAME and the chosen killer is the nurse. Sets the flag for (telBackupTime +
	 * 2) × 20 ticks, 90 by default, though the backup task may clear it sooner.
	 */
	public static void onSetNurseHitAfterBlink() {
		if(Main.state==Gamestate.INGAME) {
			if(KillerUtils.killerType.equals(KillerUtils.nurse.getItemMeta().getDisplayName())) {
				nurseHitAfterBlink = true;
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {	
					@Override
					public void run() {	
						nurseHitAfterBlink = false;
					}
				}, (long) ((telBackupTime+2)*20));
			}
		}
	}
	
	//////////////////////////////////////////
	//-GEN VECTOR
	public static Vector genVec(Location a, Location b) {
		// Returns the unit vector from a toward b: the angle steps reduce to (b − a) divided by
		// its length, so a at the origin and b at (3, 0, 4) give (0.6, 0, 0.8).
		double dX = a.getX() - b.getX();
		double dY = a.getY() - b.getY();
		double dZ = a.getZ() - b.getZ();
		double yaw = Math.atan2(dZ, dX);
		double pitch =
		Math.atan2(Math.sqrt(dZ * dZ + dX * dX), dY) + Math.PI;
		double x = Math.sin(pitch) * Math.cos(yaw);
		double y = Math.sin(pitch) * Math.sin(yaw);
		double z = Math.cos(pitch);
		// Swapping the last two arguments puts the vertical part in the vector's y slot.
		Vector vector = new Vector(x, z, y);
		vector = vector.normalize();
		return vector;
	}
	
	public static void helpMessage(Player p) {
		p.sendMessage("§c§lNurse:");
		p.sendMessage("§7 The Nurse has the ability to teleport a maximum distance of §6" + (KillerType_Nurse.maxTicks*2) + " blocks§7.");
		p.sendMessage("§7 You have to right_click the " + nurseTelStartItem.getType() + " to start a fast hearable tick loop, every tick you can hear will teleports you 2 more blocks in the direction you are looking [N,NE,SE,S,...], after pressing the item again. But if you want to travel a to long distance, you will get a punishment!");
		p.sendMessage("§7 After the blink, you have a small time window befor getting blind for §c" + (KillerType_Nurse.telBackupTime) + " seconds§7.");
		p.sendMessage("§7 The teleportation cooldown is §a" + KillerType_Nurse.telUseCDDuration + " seconds§7.");
	}
	
}
