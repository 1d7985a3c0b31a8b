/*
 * Drives the killer's ambient cues: one repeating task spawns killer particles, and another checks
 * every 10 ticks which survivors are within killerSoundAuraDistance. A survivor entering range
 * starts a self-rescheduling heartbeat chain, and leaving range stops it. hearRangeRegist marks
 * who has a chain running, and heartBeatCDs holds the id of that chain's pending task.
 */
package killer.Package;

import java.util.ArrayList;
import java.util.HashMap;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

import particle.Package.KillerStandartParticle;

public class KillerEffects {

	/**
	 * killerPartCD and killerSoundCD keep the scheduler ids of the two loops so they can be
	 * cancelled.
	 */
	public static int killerPartCD;
	public static int killerSoundCD;
	public static int killerHeartBeatCD;
	public static int killerSoundAuraDistance = 35;
	
	public static void reloadData() {
		// Resets the range to 40, not the initial 35.
		killerSoundAuraDistance = 40;
	}
	
	private static ArrayList<String> hearRangeRegist = new ArrayList<String>();
	// The task id of each survivor's next heartbeat
	private static HashMap<String, Integer> heartBeatCDs = new HashMap<String, Integer>();
	
	public static void startKillerPartLoop(Player p) {
		KillerEffects.killerPartCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			@Override
			public void run() {
				KillerStandartParticle.spawnKillerParticles(p.getWorld(), p);
			}
		}, 0L, 10L);
	}

	public static void startKillerSoundLoop(Player p) {
		KillerEffects.killerSoundCD = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			@Override
			public void run() {
				//Killer location
				Location kloc = p.getLocation();
				//check
				for(Player s : Main.SURVIVER) {
					Location sloc = s.getLocation();
					float dis = (float) sloc.distance(kloc);
					if(dis <= killerSoundAuraDistance) {
						// The name check starts a chain once per entry into range; later beats
						// come from the chain rescheduling itself.
						if(!hearRangeRegist.contains(s.getName())) {
							heartBeatSound(s, p, dis);
							hearRangeRegist.add(s.getName());
						}
					} else {
						if(hearRangeRegist.contains(s.getName())) {
							hearRangeRegist.remove(s.getName());
							// Cancels whichever stage is pending, since each stage overwrites the
							// stored id.
							Bukkit.getScheduler().cancelTask(heartBeatCDs.remove(s.getName()));
						}
					}
				}
				
			}
		}, 0L, 10L);
	}
	
	private static void heartBeatSound(Player s, Player k, float dis) {
		if(Main.state==Gamestate.INGAME) {
			//heartbeat
			float volume = (float) ((1F - (dis / killerSoundAuraDistance)) - 0.1);
			int voiceRandom = 10;
			int dSecond = 8;
			// Closer distances shorten the gap before the second beat and raise the growl chance;
			// distance 12 gives dSecond 5 ticks and voiceRandom 16.
			if(dis < 25F) {
				dSecond = 7;
			}
			if(dis < 20F) {
				voiceRandom = 13;
				dSecond = 6;
			}
			if(dis < 15F) {
				voiceRandom = 16;
				dSecond = 5;
			}
			if(dis < 7F) {
				voiceRandom = 19;
				dSecond = 4;
			}
			
			if(Utils.randomInt(1, 100) < voiceRandom) {
				s.playSound(s.getLocation(), Sound.ENTITY_PIGLIN_ANGRY, volume, 1F);
			}
			s.playSound(s.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASEDRUM, volume, 1F);
			BukkitScheduler scheduler = Bukkit.getScheduler();
			heartBeatCDs.put(s.getName(), scheduler.runTaskLater(Main.plugin, () -> {
			    //heartbeat 2
				s.playSound(s.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASEDRUM, (float) (volume-0.06), 1F);
				BukkitScheduler beatStopDScheduler = Bukkit.getScheduler();
				// The next cycle re-measures the distance, but the wait before it still comes from
				// this call's distance through getDNext.
				heartBeatCDs.put(s.getName(), beatStopDScheduler.runTaskLater(Main.plugin, () -> {
					if(hearRangeRegist.contains(s.getName())) {
						float distance = (float) s.getLocation().distance(k.getLocation());
						heartBeatSound(s, k, distance);
					}
				}, getDNext(dis)).getTaskId());
			}, dSecond).getTaskId());
			
		}//if ingame only
		
	}//heartBeatSound
	
	/**
	 * Ticks between heartbeat cycles, from 15 at 20 blocks or more down to 7 under 5 blocks; 12
	 * blocks gives 11.
	 */
	private static int getDNext(float dis) {
		int i = 15;
		if(dis < 20F) {i = 13;}
		if(dis < 15F) {i = 11;}
		if(dis < 10F) {i = 9;}
		if(dis < 5F) {i = 7;}
		return i;
	}
	
	
}
