/*
 * Runs the generator round, with pig entities acting as generators and each pig death counting as
 * one repair. spawnAllGens fills the shared gens list from randomly drawn configured locations.
 * genHit either damages a pig or, during a skill-check window, heals it back. genDeath counts
 * deaths until checkAllGensDone opens the exits. All state is static, so reloadData must run
 * between rounds, and gensNeeded, which this class never assigns, must be set before spawning.
 */
package generator.Package;

import combat.Package.HealUtils;
import combat.Package.HookUtils;

import gameplay.Package.EscapeUtils;

import java.util.ArrayList;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.Cooldowns;
import manager.Package.FileManager;
import manager.Package.ScoreboardUtils;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import particle.Package.ExitBlockParticle;
import particle.Package.GenSkillCheckParticle;

import perk.Manager.Package.Perks.KillerTraitors;
import perk.Manager.Package.Perks.SurvivorAdrenalin;

import stats.Package.StatsUtils;

public class GeneratorUtils {
	
	//spawn config
	public static EntityType genentity = EntityType.PIG;
	/**
	 * Read once from the config key PigHealth when the class loads; it is the max and starting
	 * health of each spawned pig and the cap after a missed skill check.
	 */
	public static int gphealth = FileManager.get().getInt("PigHealth");
	public static String gpname = "§6§lGenerator";

	//generator settings
	public static int gensDone = 0; //gen done after beat generator
	public static int gensNeeded;
	public static int gensInConfig = 10; //max gens in config
	public static int skillCheckSpawnChance = 15; //chance in %
	/**
	 * Multiplied by 20 to give a delay in ticks, so 0 runs the skill check on the next tick.
	 */
	public static long genSkillCheckWaitD = 0; //wait for execute skill check
	public static double genSkillCheckDuration = 0.8; //time for failing skillcheck, in seconds.
	public static int addHealthMissedSkillcheck = 5; //+5 hp for missed skill check
	public static boolean allGensDone = false;
	/**
	 * Generator pigs not yet repaired; genDeath removes each pig when it dies.
	 */
	public static ArrayList<Pig> gens = new ArrayList<Pig>();
	
	public static void reloadData() {
		gensDone = 0;
		allGensDone = false;
		gens.clear();
	}
	
	//store in locationManager
	public static void placeGenBlock(int i, Location loc, Player p) {
		String GenName = "Generator" + i;
		// Only indices 1 to gensInConfig are stored, under the same Generator-plus-number keys
		// that spawnAllGens draws from.
		if(i >= 1 && i <= gensInConfig) {
			Main.lm.setBlockLocation(GenName, loc);
			p.sendMessage(Main.pr + "You placed the Generator Spawn Location" + i + Main.tc + "." );
		} else {
			p.sendMessage(Main.pr + "§7/setgen [1-" + gensInConfig + "]");
		}
	}
	
	
	// ----- spawnGens
	public static void spawnAllGens() {
		// Ends after gensNeeded+1 spawns, so gensNeeded 4 gives five pigs. A repeated index
		// decrements i so that pass is retried, which needs at least gensNeeded+1 distinct
		// configured locations.
		for(int i = 1; i <= gensNeeded+1; i++) {
			//generator 1-10
			int n = Utils.randomInt(1, gensInConfig);
			
			//double check
			if(checkGenAlreadySpawned(n)) {
				i=i-1;
			} else {
				Pig genpig = (Pig) Bukkit.getWorld("world").spawnEntity(Main.lm.getBlockLocation("Generator" + n), EntityType.PIG);
				// Max health is set first because health cannot be raised above the current
				// maximum.
				genpig.setMaxHealth(gphealth);
				genpig.setHealth(gphealth);
				genpig.setCustomName(gpname);
				genpig.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 99999, 9999));
				genpig.setCollidable(false);
				gens.add(genpig);
			}
		}
	}
	/**
	 * True when any tracked pig stands exactly at the stored location for index i; a lookup that
	 * throws, such as for an unset location, leaves the result false.
	 */
	private static boolean checkGenAlreadySpawned(int i) {
		boolean state = false;
		for(Pig p : GeneratorUtils.gens) {
			try {
				if(p.getLocation().equals(Main.lm.getBlockLocation("Generator" + i))) {
					state = true;
				}
			} catch (Exception e) {
				//generator not setuped
			}
		}
		return state;
	
	}//checkGenAlreadySpawned
	// ----- spawnGens
	
	
	public static void checkAllGensDone() {
		// Reads index 0 of Main.KILLER and indices 0 and 1 of EscapeUtils.escapeBlocks, so both
		// must be filled by then.
		if(gensDone >= gensNeeded) {
			GeneratorUtils.allGensDone = true;
			SurvivorAdrenalin.callAdrenalinForUser();
			//load all other exit blocks
			ExitBlockParticle.startRepExitTask(Main.KILLER.get(0).getWorld(), EscapeUtils.escapeBlocks.get(0));
			ExitBlockParticle.startRepExitTask(Main.KILLER.get(0).getWorld(), EscapeUtils.escapeBlocks.get(1));
		}
	}//checkAllGensDone
	
	// ----- gen hit / gen death
	public static void genHit(Player p, Pig pig, int damage) {
		// Carrying, being hooked, healing, or a finished round blocks progress, and the hit only
		// plays the block-hit sound.
		if(HookUtils.currentCarry == p || HookUtils.currentHookedSurviver.containsKey(p) || HealUtils.currentHeal.containsKey(p.getName()) || GeneratorUtils.allGensDone) {
			Sounds.playSoundForPlayer(p, Sounds.hitBlock);
		} else {
			// In the branch marked as a failed skill check, the pig regains
			// addHealthMissedSkillcheck health, capped at gphealth; with max 100, health 97
			// becomes 100 and health 90 becomes 95.
			if(Cooldowns.onGenHitCD(pig)) {
				//failed skill check
				if(pig.getMaxHealth() < (pig.getHealth() + GeneratorUtils.addHealthMissedSkillcheck)) {
					pig.setHealth(GeneratorUtils.gphealth);
				} else {
					pig.setHealth(pig.getHealth() + GeneratorUtils.addHealthMissedSkillcheck);
				}
				
				Utils.makeNoise(pig.getLocation());
				GenSkillCheckParticle.spawnFailedSCheckParticles(pig.getWorld(), pig.getLocation());
			} else {
				//give dmg
				pig.damage(damage);
				// Only the killing hit credits the player in StatsUtils.madeGens; the repair count
				// itself comes from genDeath through the death event.
				if(pig.isDead()) {
					StatsUtils.madeGens.put(p.getName(), StatsUtils.madeGens.getOrDefault(p.getName(), 0) + 1);
				}
				//spawn circle
				spawnGenSkillCheckChance(pig);
			}
		}
	}
	
	// ----- Gen skill check
	public static void spawnGenSkillCheckChance(Pig pig) {
		// With r drawn from 1 to 100, r <= 15 opens a check about 15 percent of the time.
		int r = Utils.randomInt(1, 100);
		if(r<=skillCheckSpawnChance) {
			//spawn particle
			Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
				@Override
				public void run() {
					GenSkillCheckParticle.spawnGenParticles(pig.getWorld(), pig.getLocation());
					//register
					Cooldowns.genSkillCD.put(pig, (long) (System.currentTimeMillis() + (genSkillCheckDuration*1000)));
				}
			}, genSkillCheckWaitD*20);
		}	
	}//spawnGenSkillCheckChance
	
	public static void genDeath(Pig pig) {
		// Deaths outside INGAME, and deaths of pigs not in gens, change nothing.
		if (Main.state == Gamestate.INGAME) {
			if(GeneratorUtils.gens.contains(pig)) {
				GeneratorUtils.gensDone++;
				ScoreboardUtils.updateScoreboard();
				// Runs before the removal and the messages, so allGensDone is already current when
				// the notification branch reads it.
				GeneratorUtils.checkAllGensDone();
				//traitor
				KillerTraitors.onTraitorsUse();
				Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
				
				//unregister
				if(GeneratorUtils.gens.contains(pig)) {
					GeneratorUtils.gens.remove(pig);
				}
				
				//noti 
				if(GeneratorUtils.allGensDone) {
					for(Player p : Main.SURVIVER) {
						p.sendMessage(Main.pr + "§aAll generators got repaired, go to an exit and escape.");
					}
					Main.KILLER.get(0).sendMessage(Main.pr + "§cAll generators got repaired, dont let them go!");
				} else {
					Utils.sendBroad(Main.pr + "§2Generator §b"+ GeneratorUtils.gensDone + " §2got repaired.");
				}
			}//contains
		}//INGAME
		
	}//gen_death
	// ----- gen hit / gen death
	
	public static boolean checkPigEquelsGen(Pig pig) {
		// The result equals gens.contains(pig).
		boolean state = false;
		for(int i = 0; i<=gens.size(); i++) {
			if(gens.contains(pig)) {
				state = true;
			}
		}
		return state;				
	}
}
