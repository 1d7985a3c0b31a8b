/*
 * Handles players joining and leaving. A lobby join adds the player to alive, teleports them to
 * the lobby location, resets them and gives lobby items. A join during a game makes the player a
 * spectator. A quit removes the player from alive. In the lobby it also takes them off the team
 * and ready lists; during a game it marks a survivor dead, or removes the killer and rechecks game
 * status. leaveMes chooses the broadcast text.
 */
package listener.Package;

import gameplay.Package.EscapeUtils;
import gameplay.Package.ReadySystem;

import killer.Package.KillerEffects;

import main.Package.Gamestate;
import main.Package.GamestateUtils;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.VanillaTeamUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeaveListener implements Listener {

	/**
	 * Later checks overwrite earlier ones, so the escaped message wins over the survivor death
	 * message, and the plain leave line is kept only when nothing else applies.
	 */
	public String leaveMes(Player p) {
		String messege = "§7[§c-§7]§6" + p.getDisplayName();
		if (Main.state == Gamestate.INGAME) {
			if (Main.SURVIVER.contains(p))
				messege = Main.pr + "§cThe survivor §4" + p.getName() + " §cdied.";
			if (Main.KILLER.contains(p))
				messege = Main.pr + "§cThe killer §4" + p.getName() + " §cleft the game.";
		}
		if (EscapeUtils.escapedPlayer.contains(p.getName()))
			messege = Main.pr + "§6" + p.getName() + " §7escaped!";

		return messege;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if (Main.state == Gamestate.LOBBY) {
			Main.alive.add(p);
			e.setJoinMessage("§7[§a+§7]§6" + p.getDisplayName());
			p.sendMessage("§7Notice: Your stats wont be safed, if you leave a running game!");
			p.sendMessage("§7Notice: The new killer-system will get more updates (more killer, individual terror radius,...).");
			
			p.teleport(Main.lm.getLocation("lobby"));
			Utils.clearPlayer(p);
			Utils.giveLobbyItems(p);
			// Resets any killer speed bonus left from a previous game.
			p.setWalkSpeed(0.2f);
			VanillaTeamUtils.removePlayerNameTag(p);
		} else if (Main.state == Gamestate.INGAME) {
			Utils.joinAsSpec(p);
			e.setJoinMessage(Main.pr + "§7" + p.getName() + " joined as spectator.");
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Done before the state checks, so every quit frees a place counted by OnlineListener.
		Main.alive.remove(p);
		String mes = leaveMes(p);

		if (Main.state == Gamestate.LOBBY) {
			if (Main.SURVIVER.contains(p))
				Main.SURVIVER.remove(p);
			if (Main.KILLER.contains(p))
				Main.KILLER.remove(p);
			if (ReadySystem.readyPlayers.contains(p.getName()))
				ReadySystem.readyPlayers.remove(p.getName());
		}

		if (Main.state == Gamestate.INGAME) {
			// The quit message is nulled and the return skips setQuitMessage(mes), so a survivor
			// leaves silently and setPlayerDeadStatus takes over.
			if (Main.SURVIVER.contains(p)) {
				e.setQuitMessage(null);
				GamestateUtils.setPlayerDeadStatus(p);
				return;
			} else if (Main.KILLER.contains(p)) {
				// The killer is removed before checkGameStatus runs, so that check sees no killer.
				// The killerPartCD task is then cancelled.
				Main.KILLER.remove(p);
				GamestateUtils.checkGameStatus();
				Bukkit.getScheduler().cancelTask(KillerEffects.killerPartCD);
			}
		}
		e.setQuitMessage(mes);
	}
}
