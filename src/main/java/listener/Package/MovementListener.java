package listener.Package;

import combat.Package.CombatUtils;
import combat.Package.HookUtils;

import java.util.HashMap;

import killer.Package.KillerType_Nurse;
import killer.Package.KillerType_Trapper;
import killer.Package.KillerUtils;

import main.Package.Gamestate;
import main.Package.Main;

import manager.Package.PotionEffects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import survivor.Package.SurvivorRedstoneBlood;

/**
 * Handles survivor movement during a game, reacting only when a survivor enters a new block. It
 * leaves a blood trail for injured survivors, stops hooked or carried survivors from moving
 * upward, adds a speed effect in cobwebs, and triggers traps. b4 marks a survivor who was in a
 * cobweb at their last block change.
 */
public class MovementListener implements Listener {

	/**
	 * Keyed by player name; only the value COBWEB is ever stored.
	 */
	static HashMap<String, Material>
		b3 = new HashMap<>(),
		b4 = new HashMap<>();
	
	@EventHandler(ignoreCancelled = false)
	public static void onMove(PlayerMoveEvent e) {
		// Moves inside the same block, such as turning the head, are ignored.
		if(e.getFrom().getBlock().equals(e.getTo().getBlock()))
			return;
		
		// b1 is the block at the feet and b2 the block above it.
		Block
			b1 = e.getTo().getBlock(),
			b2 = e.getTo().getBlock().getRelative(BlockFace.UP);
		
		if(Main.state == Gamestate.INGAME) {
			Player p = e.getPlayer();
			Location  from = e.getFrom();
			Location  to = e.getTo();
			
			if(Main.SURVIVER.contains(p)) {
				if(CombatUtils.hfPlayer.contains(p.getName()))
					SurvivorRedstoneBlood.spawnBlood(from);
				
				if(HookUtils.currentHookedSurviver != null) {
					if(HookUtils.currentHookedSurviver.containsKey(p))
						if(from.getY() < to.getY()) {
							e.setCancelled(true);
							e.getPlayer().teleport(new Location(from.getWorld(), 
									from.getX(), from.getY(), from.getZ(), to.getYaw(), to.getPitch()));
						}
				}
				
				if(HookUtils.currentCarry != null)
					if(HookUtils.currentCarry == p)
						if(from.getY() < to.getY()) {
							e.setCancelled(true);
							e.getPlayer().teleport(new Location(from.getWorld(), 
									from.getX(), from.getY(), from.getZ(), to.getYaw(), to.getPitch()));
						}
				
				// On each block change the cobweb effect is removed first and then granted again
				// below if the survivor is still in a web, so it lasts only while they stay in
				// one.
				if(b3.get(p.getName()) == Material.COBWEB || b4.get(p.getName()) == Material.COBWEB) {
					p.removePotionEffect(PotionEffectType.SPEED);
					b3.remove(p.getName());
					b4.remove(p.getName());
				}
				
				if(b1.getType() == Material.COBWEB || b2.getType() == Material.COBWEB) {
					b4.put(p.getName(), Material.COBWEB);
					p.addPotionEffect(PotionEffects.surviverWalkPallet);
				}
				
				// The feet block is checked before the head block, so one move triggers at most
				// one trap.
				if(KillerType_Trapper.trapLocs.contains(b1.getLocation()))
					KillerType_Trapper.walkInTrap(p, b1.getLocation());
				else if(KillerType_Trapper.trapLocs.contains(b2.getLocation()))
					KillerType_Trapper.walkInTrap(p, b2.getLocation());
			}
			else if(Main.KILLER.contains(p)) {
				if(KillerUtils.killerType == "nurse") {
					boolean isTel = KillerType_Nurse.isTel;
				}
			}
		}
		
	}
}
