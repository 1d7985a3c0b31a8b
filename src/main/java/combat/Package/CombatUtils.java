package combat.Package;

import java.util.ArrayList;

import killer.Package.KillerType_Nurse;
import killer.Package.KillerUtils;

import main.Package.Gamestate;
import main.Package.GamestateUtils;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.Cooldowns;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

import particle.Package.BorrowedTimeParticle;
import particle.Package.HalfLifeParticle;

import perk.Manager.Package.Perks.SurvivorBorrowedTime;
import perk.Manager.Package.Perks.SurvivorIronWill;

public class CombatUtils {

	/**
	 * Health points, where two make one heart, so 10 is five hearts.
	 */
	public static int halfLife = 10;
	/**
	 * Shared by both hit paths and overwritten just before each cooldown is stored, so it only
	 * holds the delay of the latest swing.
	 */
	public static double hitDelay;
	public static double hitSurvivorDelay = 3.0;
	public static double hitNothingDelay = 2.5;
	
	/**
	 * Saves players who are currently at half life
	 */
	public static ArrayList<String> hfPlayer = new ArrayList<>();
	
	/**
	 * Re/set all values to default when a game is ending.
	 */
	public static void reloadData() {
		// Only the half-life list is cleared; the delay values keep whatever was last assigned.
		hfPlayer.clear();
	}

	/**
	 * Hitting survivor as killer
	 * @param s the survivor who has been hit
	 * @param k the killer who has hit him
	 */
	public static void damageSurviver(Player s, Player k) {
		/* 
		 * Only while the game is running and a killer type is set
		 */
		if (Main.state == Gamestate.INGAME && KillerUtils.killerType != null) {
			/*
			 * After every hit the killer has to wait for x seconds.
			 */
			if (Cooldowns.onKHitDelayCD(k) == false && DamageListener.hitSafetyCheck == false) {
				// If the killer is a nurse who already hit after a blink
				if (KillerUtils.killerType
						.equals(KillerUtils.nurse.getItemMeta().getDisplayName())
						&& KillerType_Nurse.nurseHitAfterBlink == true) {
					// Block the hit
					Sounds.playSoundForPlayer(k, Sounds.hitBlock);
				} else {
					// Set hit delay timer for killer
					hitDelay = hitSurvivorDelay;
					// Add effect to killer
					k.addPotionEffect(PotionEffects.killerHit(k));
					// The cooldown is stored as an absolute expiry in milliseconds, e.g. a 3.0 s
					// delay stores now + 3000.
					Cooldowns.kHitDelayCD.put(k.getName(),
							(long) (System.currentTimeMillis() + hitDelay * 1000));
					// Don't damage hooked, carried or Borrowed Time protected survivors
					if (HookUtils.currentHookedSurviver.containsKey(s)
							|| HookUtils.currentCarry == s
							|| SurvivorBorrowedTime.btCDs.containsKey(s.getName())) {
						// The killer still pays the hit cooldown set above even though no damage
						// is dealt.
						Sounds.playSoundForPlayer(k, Sound.BLOCK_ANVIL_DESTROY);
						/*
						 * Block hit when Borrowed Time 
						 * is active and spawn particles.
						 */
						if (SurvivorBorrowedTime.btCDs.containsKey(s.getName())) {
							BorrowedTimeParticle.spawnBorrowedTimeHitParticles(s.getWorld(), s);
						}
					} else {
						// downSurviver makes the downed survivor the current carry, so any
						// survivor hit while someone is carried is rejected here.
						if (HookUtils.currentCarry == null) {
							// Update the nurse's hit-after-blink state
							KillerType_Nurse.onSetNurseHitAfterBlink();
							// Down survivor if he's already at half life
							if (hfPlayer.contains(s.getName())) {
								// Second hit: the survivor is downed and leaves the half-life
								// list.
								k.sendMessage(Main.pr + "§7You downed the survivor §a" + s.getName() + "§7!");
								k.playSound(k.getLocation(), Sounds.downSurvivorPiglin, 1, 1);
								s.playSound(s.getLocation(), Sounds.downSurvivorPiglin, 1, 1);
								downSurviver(s);
								// Give him half life if he hasn't
							} else {
								// First hit: the survivor drops to half life and is marked for the
								// next hit to down him.
								setSurvivorHalfLife(s);
								s.addPotionEffect(PotionEffects.surviverHit);
							}
						} else {
							k.sendMessage(Main.pr + "§cAttacking someone else while carring is not possable.");
							Sounds.playSoundForPlayer(k, Sound.BLOCK_ANVIL_DESTROY);
						}
					}
				}
			} else {
				// On cooldown or during the safety check, the swing is refused without refreshing
				// the cooldown.
				Sounds.playSoundForPlayer(k, Sounds.hitBlock);
			}
		}
	}
	
	/**
	 * Sets the survivor who get hitted by the killer to half life (~ 5 Hearts)
	 */
	public static void setSurvivorHalfLife(Player s) {
		// The guard keeps the name from being listed twice and the bleed particle task from being
		// started again.
		if (hfPlayer.contains(s.getName()) == false) {
			hfPlayer.add(s.getName());
			s.setHealth(halfLife);
			spawnBloodParticle(s);
		}
	}
	/**
	 * Downs a survivor who get hits by the killer while he's already at half life
	 * @param p Player to down
	 */
	private static void downSurviver(Player p) {
		// Stops the survivor to move
		p.setWalkSpeed(0);
		// Sets the players health to one
		p.setHealth(1);
		// Plays a sound for the survivor who got hit
		Sounds.playSoundForPlayer(p, Sound.BLOCK_ANVIL_HIT);
		// Sends a noise to all team members
		Utils.makeNoise(p.getLocation());
		// Sets the current carry to p
		HookUtils.currentCarry = p;
		// Removes the player from hfPlayers arraylist
		hfPlayer.remove(p.getName());
	}

	/**
	 * Sets the survivor dead once he has been hooked three times
	 */
	public static void checkPlayerDie(Player p) {
		// Only an exact count of 3 kills; survivors missing from the map are ignored.
		if(HookUtils.playerHooks.containsKey(p)) {
			if(HookUtils.playerHooks.get(p) == 3) {
				GamestateUtils.setPlayerDeadStatus(p);
			}
		}
	}
	
	/**
	 * Starts the blood particle on hit
	 * @param p the survivor at half life
	 */
	public static void spawnBloodParticle(Player p) {
		// The flag tells the particle task whether the survivor has Iron Will.
		if(SurvivorIronWill.iwPlayer.contains(p.getName())) {
			HalfLifeParticle.startRepHFTask(p.getWorld(), p, true);
		} else {
			HalfLifeParticle.startRepHFTask(p.getWorld(), p, false);
		}
	}
	
}
