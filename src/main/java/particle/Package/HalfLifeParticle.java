/*
 * Shows red dust at players whose names are in CombatUtils.hfPlayer. startRepHFTask starts one
 * repeating task per player name, every 6 ticks, and records its id in hfCDs. Each run either
 * starts a short fading sequence of bursts at the player's current location or, when ironWill is
 * set, spawns a single small puff. Once the name leaves hfPlayer, the task cancels itself and
 * removes its entry, which lets a later call start a new one.
 */
package particle.Package;

import combat.Package.CombatUtils;

import java.util.HashMap;

import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class HalfLifeParticle {

	public static int hfParticleAmount = 4;
	private static int bloodDurationSec = 3;
	static int hfCD;
	static int hfLoopCD;
	/**
	 * Keyed by player name; the entry both prevents duplicate tasks and tells run() which id to
	 * cancel.
	 */
	public static HashMap<String, Integer> hfCDs = new HashMap<String, Integer>();
	
	public static void spawnHalfLifeParticles(World w, Location loc) {
		// A one-element array lets the anonymous Runnable read its own task id, which only exists
		// after scheduling returns.
		final int[] id = new int[1];
		hfLoopCD = id[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			int i = 0;
			@Override
			public void run() {
				// Runs once per second. With 4 particles and 3 seconds, the runs spawn 4, 3 and 2
				// particles at sizes 0.8, 0.7 and 0.6, and the fourth run cancels the task.
				if(i < bloodDurationSec) {
					// Spawned one block above the location in red (200, 0, 0).
					ParticleCreate.spawnRedstoneParticle(w, loc, 0, 1, 0, hfParticleAmount-i, 0.25, 0.5, 0.25, 0.8F-(i/10F), 200, 0, 0);
					i++;
				} else {
					Bukkit.getScheduler().cancelTask(id[0]);
				}
			}
		}, 0L, 20L);
	}
	
	public static void spawnHalfLifeIWParticles(World w, Location loc) {
		ParticleCreate.spawnRedstoneParticle(w, loc, 0, 1, 0, 1, 0.25, 0.5, 0.25, 0.6F, 200, 0, 0);
	}
	
	public static void startRepHFTask(World w, Player p, boolean ironWill) {
		if(hfCDs.containsKey(p.getName()) != true) {
			hfCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
					
				@Override
				public void run() {
					if(CombatUtils.hfPlayer.contains(p.getName())) {
						if(ironWill != true) {
							// The outer task fires every 6 ticks and each call starts a new
							// 3-second sequence, so several sequences overlap at once.
							spawnHalfLifeParticles(w, p.getLocation());
						} else {
							spawnHalfLifeIWParticles(w, p.getLocation());
						}
					} else {
						Bukkit.getScheduler().cancelTask(hfCDs.get(p.getName()));
						hfCDs.remove(p.getName());
					}
					return;
				}
			}, 0, 6);
			hfCDs.put(p.getName(), hfCD);
		} else {
			return;
		}
	}
}
