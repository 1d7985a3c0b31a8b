/*
 * Builds the potion effects that the game applies to killers and survivors. Three methods create a
 * new effect on each call, choosing a shorter slowness when a perk is active. The remaining
 * effects are static fields built once, when the class loads, from durations and levels read from
 * the perk and killer classes. Durations are given in ticks, so seconds are multiplied by 20.
 */
package manager.Package;

import combat.Package.CombatUtils;
import combat.Package.HealUtils;

import killer.Package.KillerType_Nurse;
import killer.Package.KillerType_Trapper;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;
import perk.Manager.Package.Perks.KillerSprintBoost;
import perk.Manager.Package.Perks.KillerTraitors;
import perk.Manager.Package.Perks.KillerUnrelenting;
import perk.Manager.Package.Perks.SurvivorAdrenalin;
import perk.Manager.Package.Perks.SurvivorBalancedLanding;
import perk.Manager.Package.Perks.SurvivorLookWhatISee;
import perk.Manager.Package.Perks.SurvivorSprintBurst;

public class PotionEffects {
	
	/**
	 * Looks for the brutal strength type among every value in playerPerks rather than looking up
	 * p, so any holder of the perk shortens the stun. The result is 40 ticks (2 s) with the perk
	 * and 60 ticks (3 s) without, both at amplifier 2. Only the perk branch plays the sound, at
	 * half volume.
	 */
	public static PotionEffect getKillerStun(Player p) {
		if(PerkUtils.playerPerks.containsValue(PerkKInventory.brutalStrength.getType())) {
			p.playSound(p.getLocation(),Sounds.brutalStrengthCall,0.5f,1.0f);
			return new PotionEffect(PotionEffectType.SLOW, 40,2,true,false); 
		}else {
			return new PotionEffect(PotionEffectType.SLOW, 60,2,true,false); 
		}
	}
	
	/**
	 * The slowness length is the miss delay minus the perk's reduction, in seconds. For example, a
	 * 1.5 s delay and a 0.5 s reduction give 1.0 × 20 = 20 ticks, and the int cast drops any
	 * fraction.
	 */
	public static PotionEffect killerHitNothing(Player p) {
		if(KillerUnrelenting.killerHavePerk()) {
			return new PotionEffect(PotionEffectType.SLOW,(int) ((CombatUtils.hitNothingDelay-KillerUnrelenting.missReduce)*20),2,true,false);
		}else {
			return new PotionEffect(PotionEffectType.SLOW,(int) (CombatUtils.hitNothingDelay*20),2,true,false);
		}
	}
	
	/**
	 * Same as killerHitNothing but for a landed hit, using hitSurvivorDelay and hitReduce.
	 */
	public static PotionEffect killerHit(Player p) {
		if(KillerUnrelenting.killerHavePerk()) {
			return new PotionEffect(PotionEffectType.SLOW,(int) ((CombatUtils.hitSurvivorDelay-KillerUnrelenting.hitReduce)*20),2,true,false); 
		}else {
			return new PotionEffect(PotionEffectType.SLOW,(int) (CombatUtils.hitSurvivorDelay*20),2,true,false); 
		}
	}
	
	//Killer
	
	public static PotionEffect killerTraitorsSpeed = new PotionEffect(PotionEffectType.SPEED,KillerTraitors.speedDuration*20,KillerTraitors.speedLevel,true,false);
	
	/**
	 * Because this is built when the class loads, changing KillerSprintBoost.duration afterwards
	 * does not change this effect. The same holds for every static field below.
	 */
	public static PotionEffect killerSpeedAbil = new PotionEffect(PotionEffectType.SPEED,KillerSprintBoost.duration*20,0,true,false);
	
	//KillerType
	
	public static PotionEffect trapper_TraphitFull = new PotionEffect(PotionEffectType.SLOW,KillerType_Trapper.trapDurationFull*20,KillerType_Trapper.trapSlowLevel,true,false);
	/**
	 * Shares the slow level with the full trap hit and differs only in duration.
	 */
	public static PotionEffect trapper_TraphitHF = new PotionEffect(PotionEffectType.SLOW,KillerType_Trapper.trapDurationHF*20,KillerType_Trapper.trapSlowLevel,true,false);
	
	public static PotionEffect nurse_TeleportBackupBlindness = new PotionEffect(PotionEffectType.BLINDNESS,200,222,true,false); //10s blind
	/**
	 * 200 ticks is 10 seconds, the same length as the blindness above.
	 */
	public static PotionEffect nurse_TeleportTickSlowness = new PotionEffect(PotionEffectType.SLOW,200,KillerType_Nurse.tickSlownessLevel,true,false);
	
	//Surviver
	
	public static PotionEffect surviverHit = new PotionEffect(PotionEffectType.SPEED,40,1,true,false);
	
	/**
	 * Slows a survivor for the whole heal, since healDuration is in seconds and is multiplied by
	 * 20.
	 */
	public static PotionEffect surviverHeal = new PotionEffect(PotionEffectType.SLOW,HealUtils.healDuration*20,1,true,false);
	
	/**
	 * 9999 ticks is roughly 500 seconds.
	 */
	public static PotionEffect surviverHookedOutline = new PotionEffect(PotionEffectType.GLOWING,9999,2,true,false);
	
	public static PotionEffect surviverJumpStop = new PotionEffect(PotionEffectType.JUMP,999999,128,true,false); // when unable to jump for surviver
	
	/**
	 * Lasts only 20 ticks (1 s) at a very high speed amplifier.
	 */
	public static PotionEffect surviverWalkPallet = new PotionEffect(PotionEffectType.SPEED,20,15,true,false);
	
	//Surviver Perks
	
	public static PotionEffect surviverSprintBurst = new PotionEffect(PotionEffectType.SPEED,SurvivorSprintBurst.duration*20,2,true,false);
	
	public static PotionEffect surviverBalancedLanding = new PotionEffect(PotionEffectType.SPEED,SurvivorBalancedLanding.duration*20,2,true,false);
	
	/**
	 * Level comes from SurvivorAdrenalin, unlike the two perk speeds above, which are fixed at
	 * amplifier 2.
	 */
	public static PotionEffect surviverAdrenalin = new PotionEffect(PotionEffectType.SPEED,SurvivorAdrenalin.duration*20,SurvivorAdrenalin.speedLevel,true,false);
	
	public static PotionEffect surviverLWISAura = new PotionEffect(PotionEffectType.GLOWING,SurvivorLookWhatISee.durationAura*20,2,true,false);
	/**
	 * Aura and speed have separate durations, so the glow and the boost can end at different
	 * times.
	 */
	public static PotionEffect surviverLWISSpeed = new PotionEffect(PotionEffectType.SPEED,SurvivorLookWhatISee.durationSpeed*20,SurvivorLookWhatISee.speedLevel,true,false);

}
