/*
 * Tracks cooldowns as expiry times in epoch milliseconds: five maps keyed by player name and one
 * keyed by Pig entity. Callers store a future timestamp, and each on…CD check compares it with
 * System.currentTimeMillis(). Four of the checks also message the player with the remaining whole
 * seconds, while onGenHitCD and onKHitDelayCD answer silently. Expired entries are never removed;
 * they simply stop counting once the stored time has passed.
 */
package manager.Package;

import java.util.HashMap;

import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;

public class Cooldowns {
	
	/**
	 * Keyed by the Pig entity itself, not a name, and reloadData leaves it untouched, so these
	 * entries outlive a reload.
	 */
	public static HashMap<Pig,Long> genSkillCD = new HashMap<Pig,Long>();
	/**
	 * Value is the time the cooldown ends, not its length; for example, store now + 5000 for a
	 * five-second cooldown.
	 */
	public static HashMap<String,Long> nurseTpCD = new HashMap<String,Long>();
	public static HashMap<String,Long> kHitDelayCD = new HashMap<String,Long>();
	public static HashMap<String,Long> kSpeedCD = new HashMap<String,Long>();
	public static HashMap<String,Long> sSprintBurstCD = new HashMap<String,Long>();
	public static HashMap<String,Long> sBalancedLandingCD = new HashMap<String,Long>();
	
	/**
	 * Empties the five name-keyed maps, so every player's cooldown ends at once.
	 */
	public static void reloadData() {
		nurseTpCD.clear();
		kHitDelayCD.clear();
		kSpeedCD.clear();
		sSprintBurstCD.clear();
		sBalancedLandingCD.clear();
	}
	
	/**
	 * True only while the stored end time lies in the future; a missing name or an equal or past
	 * time gives false.
	 */
	public static boolean onNurseTpCD(Player p) {
		boolean state = false;
		if(nurseTpCD.containsKey(p.getName())) {
			if(nurseTpCD.get(p.getName()) > System.currentTimeMillis()) {
				state = true;
				// Integer division truncates, so 2,500 ms left shows as 2 seconds and 900 ms shows
				// as 0.
				long timeLeft = (nurseTpCD.get(p.getName())-System.currentTimeMillis())/1000;
				p.sendMessage("§aYou can teleport again in §b" + timeLeft + "§a second(s).");
			}
		}
		return state;
	}
	
	/**
	 * Silent check for the pig's cooldown: no message, just true while the stored time is still
	 * ahead.
	 */
	public static boolean onGenHitCD(Pig pig) {
		boolean state = false;
		if(genSkillCD.containsKey(pig)) {
			if(genSkillCD.get(pig) > System.currentTimeMillis()) {
				state = true;
			}
		}
		return state;
	}
	
	public static boolean onKSpeedBoostCD(Player p) {
		boolean state = false;
		if(kSpeedCD.containsKey(p.getName())) {
			if(kSpeedCD.get(p.getName()) > System.currentTimeMillis()) {
				state = true;
				long timeLeft = (kSpeedCD.get(p.getName())-System.currentTimeMillis())/1000;
				p.sendMessage("§aAbility will be ready in §b" + timeLeft + "§a second(s).");
			}
		}
		return state;
	}
	
	/**
	 * Unlike the speed check, this one sends no message, so callers can test it often without
	 * spamming chat.
	 */
	public static boolean onKHitDelayCD(Player p) {
		boolean state = false;
		if(kHitDelayCD.containsKey(p.getName())) {
			if(kHitDelayCD.get(p.getName()) > System.currentTimeMillis()) {
				state = true;
			}
		}
		return state;
	}
	
	/**
	 * Same pattern as onKSpeedBoostCD; the map shares its message text, so players can't tell the
	 * two apart from chat.
	 */
	public static boolean onSSprintBurstCD(Player p) {
		boolean state = false;
		if(sSprintBurstCD.containsKey(p.getName())) {
			if(sSprintBurstCD.get(p.getName()) > System.currentTimeMillis()) {
				state = true;
				long timeLeft = (sSprintBurstCD.get(p.getName())-System.currentTimeMillis())/1000;
				p.sendMessage("§aAbility will be ready in §b" + timeLeft + "§a second(s).");
			}
		}
		return state;
	}
	
	public static boolean onSBalancedLandingCD(Player p) {
		boolean state = false;
		if(sBalancedLandingCD.containsKey(p.getName())) {
			if(sBalancedLandingCD.get(p.getName()) > System.currentTimeMillis()) {
				state = true;
				long timeLeft = (sBalancedLandingCD.get(p.getName())-System.currentTimeMillis())/1000;
				p.sendMessage("§aAbility will be ready in §b" + timeLeft + "§a second(s).");
			}
		}
		return state;
	}

}
