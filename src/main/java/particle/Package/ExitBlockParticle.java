/*
 * Keeps a repeating crit-particle effect running at given locations while the game is in progress.
 * startRepExitTask schedules one sync task per location that runs every 6 ticks and stores the
 * task id in exitCDs. Each run spawns the particles, then cancels and unregisters itself once
 * Main.state is no longer INGAME.
 */
package particle.Package;

import java.util.HashMap;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;

public class ExitBlockParticle {

	static int exitCD;
	/**
	 * Maps each location to its running task id; a key being present is what blocks a second task
	 * for the same location.
	 */
	public static HashMap<Location, Integer> exitCDs = new HashMap<Location, Integer>();
	
	public static void spawnExitParticles(World w, Location loc) {
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		// Six crit particles spread up to half a block on each axis around the exact coordinates.
		w.spawnParticle(Particle.CRIT, x, y, z, 6, 0.5, 0.5, 0.5);
	}
	
	public static void startRepExitTask(World w, Location loc) {
		if(exitCDs.containsKey(loc) != true) {
			// Delay 0 and period 6 ticks, so about three bursts per second.
			exitCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
					
				@Override
				public void run() {
					spawnExitParticles(w, loc);
					// Checked after spawning, so one last burst still appears on the run where the
					// state has changed.
					if(Main.state != Gamestate.INGAME) {
						Bukkit.getScheduler().cancelTask(exitCDs.get(loc));
						exitCDs.remove(loc);
					}
					return;
				}
			}, 0, 6);
			// The id is stored before the task first runs, because a sync task with delay 0 starts
			// no earlier than the next tick; run() reads this entry to cancel itself.
			exitCDs.put(loc, exitCD);
		} else {
			return;
		}
	}
}
