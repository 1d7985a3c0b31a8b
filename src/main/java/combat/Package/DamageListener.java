package combat.Package;

import generator.Package.GeneratorUtils;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.Cooldowns;
import manager.Package.PotionEffects;
import manager.Package.Sounds;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import perk.Manager.Package.Perks.SurvivorBalancedLanding;

import team.Package.TeamUtils;

public class DamageListener implements Listener {
	
	@EventHandler
	public void onHitPlayer(EntityDamageByEntityEvent e) {

		// Check if survivors / killers hit a generator or each other
		if (Main.state == Gamestate.INGAME) {
			// Only melee attacks are handled; other causes reach neither the hit nor the generator
			// logic.
			if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
				// Survivor hits survivor | Killer hits survivor
				if ((e.getEntity() instanceof Player) && (e.getDamager() instanceof Player)) {
					Player p = (Player) e.getEntity();
					Player damager = (Player) e.getDamager();
					if (TeamUtils.getPlayerTeam(p) == "Survivor") {
						// Killer hits survivor
						if (TeamUtils.getPlayerTeam(damager) == "Killer") {
							CombatUtils.damageSurviver(p, damager);
						}
						// Survivor hits survivor
						if (TeamUtils.getPlayerTeam(damager) == "Survivor") {
							HealUtils.healPlayer(p);
						}
					}
					// Vanilla damage between players is always cancelled; health is changed only
					// by the combat methods.
					e.setCancelled(true);
				}
				// Hit Generator
				if ((e.getEntity() instanceof Pig) && (e.getDamager() instanceof Player)) {
					Pig pig = (Pig) e.getEntity();
					Player p = (Player) e.getDamager();
					// Damage generator only if damager is survivor.
					if (Main.SURVIVER.contains(e.getDamager())) {
						// The damage is truncated to an int, e.g. 4.7 becomes 4.
						GeneratorUtils.genHit(p, pig, (int) e.getDamage());
					}
					// Cancelled so the generator pig itself never takes the damage.
					e.setCancelled(true);
				}
			}
		} else {
			// Outside a running game no entity can damage another.
			e.setCancelled(true);
		}
	}

	/**
	 * Cancels all damage to players; fall damage triggers Balanced Landing.
	 */
	@EventHandler
	public void onGetDamage(EntityDamageEvent e) {
		// Non-player entities keep their normal damage.
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		// Fall damage only triggers the perk; it is still cancelled below.
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			SurvivorBalancedLanding.onBalancedLandingUse(p);
		}
		e.setCancelled(true);
	}

	/**
	 * While true, damageSurviver refuses every killer hit.
	 */
	public static boolean hitSafetyCheck = false;

	@EventHandler
	public void onHitAnything(PlayerInteractEvent e) {
			
		// Get players / blocks from the clicked interact
		Player p = e.getPlayer();
		Block clicked = e.getClickedBlock();
		
		// Stays true unless the click lands on a cobweb.
		boolean state = true;
		
		// Killer hits a block
		if (Main.KILLER.contains(p) && 
				Main.state == Gamestate.INGAME && 
				(e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)) {
			
			// Check if clicked block is a cobweb
			if (clicked != null && clicked.getType().equals(Material.COBWEB)) {
				// Hitting a cobweb does not count as a miss, so no cooldown is applied.
				state = false;
			}
			// Check if the killer hits blocks or air and the killer is allowed to hit
			if (state == true && Main.KILLER.contains(p)
					&& Cooldowns.onKHitDelayCD(p) == false) {
				// Set hit delay timer for killer
				CombatUtils.hitDelay = CombatUtils.hitNothingDelay;
				// Add effect to killer
				p.addPotionEffect(PotionEffects.killerHitNothing(p));
				// A miss costs less than a hit, e.g. 2.5 s stores now + 2500 ms.
				Cooldowns.kHitDelayCD.put(p.getName(),
						(long) (System.currentTimeMillis() + CombatUtils.hitDelay * 1000));
				// Miss sound
				p.getWorld().playSound(p.getLocation(), Sounds.hitMiss, 1, 1);
			}
		}
	}
}
