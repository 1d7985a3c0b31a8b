package combat.Package;

import java.util.HashMap;
import java.util.Map;

import main.Package.GamestateUtils;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

import perk.Manager.Package.Perks.KillerBadKarma;
import perk.Manager.Package.Perks.SurvivorBorrowedTime;
import perk.Manager.Package.Perks.SurvivorLookWhatISee;

import stats.Package.StatsUtils;

public class HookUtils {

	public static Player currentCarry = null;
	public static int hookDuration = 45;
	
	// Saves how often each player has been hooked
	public static HashMap<Player, Integer> playerHooks = new HashMap<>();

	// Saves the current hooked survivor
	public static HashMap<Player, Location> currentHookedSurviver = new HashMap<>();
	
	/**
	 * Re/set all values to default when a game is ending.
	 */
	public static void reloadData() {
		// Restored because it can differ from 45 during a game; it is read when each countdown
		// starts.
		hookDuration = 45;
		currentCarry = null;
		currentHookedSurviver.clear();
		sHookDurCDs.clear();
		sDeathCDs.clear();
		playerHooks.clear();
	}
	
	/**
	 * Hooks a survivor onto a hook as the killer
	 * @param loc the location of the hook
	 */
	public static void hookSurviverAsKiller(Location loc) {
		// Bukkit's Location.add changes loc itself and returns it, so loc and tel are the same
		// shifted object and the check below compares against stored hook positions.
		Location tel = loc.add(0.5, 1.0, 0.5);
		/*
		 * Only a carried survivor who is tracked
		 * in playerHooks can be hooked.
		 */
		if (playerHooks.containsKey(currentCarry) && currentCarry != null) {
			if (currentHookedSurviver.containsValue(loc)) {
				// Assumes at least one killer is in the list.
				Main.KILLER.get(0).sendMessage(Main.pr + "§cSomeone else is on this hook!");
			} else {
				final Player k = Main.KILLER.get(0);
				// Counted before the branch, so the last-survivor hook is counted too.
				StatsUtils.ksurvivorsHooks++;
				// If only one survivor is alive the survivor will die
				if (Main.SURVIVER.size() == 1) {
					playerHooks.put(currentCarry, playerHooks.get(currentCarry) + 1);
					// Teleports the survivor to the hook location
					currentCarry.teleport(tel);
					// Sends a makenoise for all
					Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
					// Sends hooked sounds
					Sounds.playSoundForPlayer(currentCarry, Sounds.hookSurvivorPiglin);
					// Sets him dead
					GamestateUtils.setPlayerDeadStatus(currentCarry);
					// Returns before the rest of the hook setup, since the survivor is already
					// dead.
					return;
				} else {
					// Teleports the survivor to the hook location
					currentCarry.teleport(tel);
					playerHooks.put(currentCarry, playerHooks.get(currentCarry) + 1);
					// Kills the survivor on his third hook
					if (playerHooks.get(currentCarry) == 3) {
						// The third hook kills instead of starting a countdown.
						CombatUtils.checkPlayerDie(currentCarry);
						return;
					}

					/*
					 * Freeze the survivor on the hook and
					 * start his death countdown
					 */
					setSurviverHookStatus(currentCarry);
					// Does nothing if a countdown entry for this name already exists.
					startDeathCountdown(currentCarry);
					// Checks for LookWhatISee
					SurvivorLookWhatISee.checkLWIS(currentCarry);
					// If hf player contains survivor, remove him
					if (CombatUtils.hfPlayer.contains(currentCarry.getName())) {
						// Hooking clears half life so unhooking can add the name again without a
						// duplicate.
						CombatUtils.hfPlayer.remove(currentCarry.getName());
					}
					// Adds the hooked survivor to the currentHookedSurviver map
					currentHookedSurviver.put(currentCarry, tel);
					// Info message that the survivor is hooked
					Bukkit.broadcastMessage(Main.pr + "§7The survivor §c" + currentCarry.getName() + " §7got hooked!");
					// Plays a sound to survivor when he gets hooked
					Sounds.playSoundForPlayer(currentCarry, Sounds.hookSurvivorPiglin);
					// Plays a sound to killer whenever he hooked a player
					Sounds.playSoundForPlayer(k, Sounds.hookSurvivorPiglin);
					Sounds.playSoundForPlayer(k, Sounds.hookSurviver);
					// Sends a makenoise for all
					Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
					// sends the makeNoise to the team
					Utils.makeNoise(tel);
					// Triggers the Bad Karma perk
					KillerBadKarma.onTrigger();
					// Set null after hooking the player
					currentCarry = null;
				}
			}
		}
	}

	/**
	 * Unhooks a survivor from a hook as the survivor
	 * @param p the survivor who unhooks
	 * @param loc the location of the hook
	 */
	public static void unhookSurviverAsSurviver(Player p, Location loc) {
		// A survivor who is on a hook cannot unhook anyone.
		if (currentHookedSurviver.containsKey(p) == false) {
			// This shifts loc as well, so getHookedPlayer(loc) below receives the shifted position
			// stored at hooking.
			Location convertedLoc = loc.add(0.5, 1.0, 0.5);
			if (currentHookedSurviver.containsValue(convertedLoc)) {
				Player hookedPlayer = getHookedPlayer(loc);
				Bukkit.broadcastMessage(Main.pr + "§7The survivor §c" + hookedPlayer.getName() + " §7got unhooked by " + p.getName() + ".");
				if (StatsUtils.unhooks.containsKey(p.getName())) {
					StatsUtils.unhooks.put(p.getName(), StatsUtils.unhooks.get(p.getName()) + 1);
				} else {
					StatsUtils.unhooks.put(p.getName(), 1);
					p.sendMessage("1");
				}
				// Sends a makenoise to the team where the survivor got unhooked
				Utils.makeNoise(hookedPlayer.getLocation());
				// Applies the Borrowed Time perk
				SurvivorBorrowedTime.playerHasBorrowedTime(p, hookedPlayer);
				// Borrowed Time is applied before the unhook status changes.
				setSurviverUnhookStatus(hookedPlayer, convertedLoc);
				return;
			}
			p.sendMessage(Main.pr + "§aNobody on this hook.");
		}
	}

	/**
	 * Set survivors hook status
	 * @param p survivor currently hooked
	 */
	public static void setSurviverHookStatus(Player p) {
		p.addPotionEffect(PotionEffects.surviverHookedOutline);
		p.setGameMode(GameMode.SURVIVAL);
		p.setWalkSpeed(0);
	}
	
	/**
	 * Sets survivor unhook status
	 */
	public static void setSurviverUnhookStatus(Player p, Location loc) {
		// Requires a countdown id for this name, which startDeathCountdown stores; the task is
		// cancelled before its id is removed.
		Bukkit.getScheduler().cancelTask(sDeathCDs.get(p.getName()));
		// Unhooked survivors come back at half life, so the next hit downs them.
		CombatUtils.hfPlayer.add(p.getName());
		CombatUtils.spawnBloodParticle(p);
		p.removePotionEffect(PotionEffectType.GLOWING);
		p.setWalkSpeed(0.2F);
		p.setHealth(CombatUtils.halfLife);
		sDeathCDs.remove(p.getName());
		sHookDurCDs.remove(p.getName());
		currentHookedSurviver.remove(p);
	}

	/**
	 * Returns null if no one is on that hook; with several matches the last one wins.
	 */
	public static Player getHookedPlayer(Location loc) {
		Player hooked = null;
		
		for(Map.Entry<Player, Location> entry : currentHookedSurviver.entrySet()) {
			if(entry.getValue().equals(loc)) {
				hooked = entry.getKey();
			}
		}
		
		return hooked;
	}

	// Instant Death after hooking a survivor

	// Saves the survivor hook duration
	public static HashMap<String, Integer> sHookDurCDs = new HashMap<>();
	// Saves the survivor's death countdown task id
	public static HashMap<String, Integer> sDeathCDs = new HashMap<>();
	
	// Holds the task ID
	public static int sDeathCD;
	
	/**
	 * Starts the death countdown
	 * @param p the hooked survivor
	 */
	public static void startDeathCountdown(final Player p) {
		if (sHookDurCDs.containsKey(p.getName()) == false) {
			// The duration is read once here, e.g. 45 gives warnings at 30, 15 and 5 seconds left.
			sHookDurCDs.put(p.getName(), hookDuration);
			// Starts a task that removes 1 second when counter > 0
			sDeathCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
				@Override
				public void run() {
					// When no killer is left the task is cancelled, but this run still finishes.
					if (Main.KILLER.size() == 0) {
						Bukkit.getScheduler().cancelTask(sDeathCDs.get(p.getName()));
					}
					// The task id of the latest hook sits in sDeathCD; per-survivor ids are kept
					// in sDeathCDs.
					int d = sHookDurCDs.get(p.getName());
					if (d > 0) {
						if (d == 30) {
							Utils.sendBroad(Main.pr + "§7The survivor §c" + p.getName() + " §7will die in §c" + d + "§7 seconds");
						}
						if (d == 15) {
							Utils.sendBroad(Main.pr + "§7The survivor §c" + p.getName() + " §7will die in §c" + d + "§7 seconds");
						}
						if (d == 5) {
							Utils.sendBroad(Main.pr + "§7The survivor §c" + p.getName() + " §7will die in §c" + d + "§7 seconds");
						}
						// The counter drops by one each run; death happens on the run that finds
						// 0.
						sHookDurCDs.put(p.getName(), d - 1);
					} else if (d == 0) {
						/*
						 * Make noise and set him dead
						 */
						Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
						GamestateUtils.setPlayerDeadStatus(p);
					}
				}
			}, 0, 20);
			// Saves task into map
			sDeathCDs.put(p.getName(), sDeathCD);
		}
	}
}
