/*
 * Drives the match lifecycle through the static state held in Main. startGame moves LOBBY to
 * INGAME and sets up teams, generators, inventories and spawns. surviverEscape and
 * setPlayerDeadStatus each remove a survivor and then call checkGameStatus, which calls endGame
 * once either team list is empty. endGame switches to RESTARTING, announces the winner and clears
 * the world. setNewLobby kicks everyone, resets module data and returns to LOBBY.
 */
package main.Package;

import combat.Package.CombatUtils;
import combat.Package.HealUtils;
import combat.Package.HookUtils;

import countdown.Package.Countdown;

import gameplay.Package.EndChat;
import gameplay.Package.EscapeUtils;
import gameplay.Package.PBS;
import gameplay.Package.PalletUtils;
import gameplay.Package.ReadySystem;
import gameplay.Package.SpawnSys;

import generator.Package.GeneratorUtils;

import killer.Package.KillerEffects;
import killer.Package.KillerUtils;

import manager.Package.Cooldowns;
import manager.Package.ScoreboardUtils;
import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import perk.Manager.Package.PerkUtils;
import perk.Manager.Package.Perks.KillerWhispers;
import perk.Manager.Package.StartInventorys;

import stats.Package.StatsUtils;

import team.Package.TeamUtils;

public class GamestateUtils {

	/**
	 * Set when the game starts, and compared in endGame with the number of escaped players to
	 * decide whether the survivors won.
	 */
	public static int startSurvivorSize;

	public static void startGame() {

		// Only acts from LOBBY, so a second call during a running game does nothing.
		if (Main.state == Gamestate.LOBBY) {
			Main.state = Gamestate.INGAME;
			PBS.setAllVars();

			startSurvivorSize = Main.SURVIVER.size();
			// setKillerType
			KillerUtils.setKillerType();
			KillerEffects.startKillerSoundLoop(Main.KILLER.get(0));

			// Remove all non-player entities from the world
			for (Entity e : Bukkit.getWorld("world").getEntities()) {
				// Runs before spawnAllGens, so the generator entities spawned afterwards are not
				// swept away.
				if (!(e instanceof Player)) {
					e.remove();
				}
			}

			// Setting the playerList
			for (Player p : Bukkit.getOnlinePlayers()) {
				// Maps each online player to their team name as returned by TeamUtils.
				Main.playerList.put(p, TeamUtils.getPlayerTeam(p));
				Utils.clearPlayer(p);
				p.setGameMode(GameMode.SURVIVAL);
			}

			Utils.addSurviverToHookHash();

			// Spawn Generators
			GeneratorUtils.spawnAllGens();

			// Only the first entry in KILLER gets the killer inventory, items and effects.
			if (Main.KILLER.size() != 0) {
				Player k = Main.KILLER.get(0);
				StartInventorys.setStartKillerInv(k);
				KillerUtils.giveKillerItems();
				KillerEffects.startKillerPartLoop(k);
				KillerWhispers.onStartWhispersCheck();
			}

			for (Player p : Main.SURVIVER) {
				StartInventorys.setStartSurviverInv(p);
			}

			// Spawn Players
			SpawnSys.spawnAllPlayer();

			// Spawn Escape Blocks
			EscapeUtils.spawnEscapeBlocks();
			ScoreboardUtils.updateScoreboard();

			// Send Broadcast message
			Utils.sendBroad(Main.pr + "§7The survivors have to kill §a" + GeneratorUtils.gensNeeded
					+ " §7pigs, befor they can escape!");
		}

	}

	/**
	 * Players are kicked first, then every module's data is reset. The state returns to LOBBY only
	 * at the end.
	 */
	public static void setNewLobby() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.kickPlayer("§7A new Lobby was created, rejoin for one more round.");
		}
		GeneratorUtils.gensDone = 0;
		Countdown.lobbystartet = false;
		Countdown.restartstartet = false;
		EscapeUtils.reloadData();
		Main.SURVIVER.clear();
		Main.KILLER.clear();
		Main.alive.clear();
		HealUtils.reloadData();
		HookUtils.reloadData();
		CombatUtils.reloadData();
		PerkUtils.reloadPerkData();
		Countdown.reloadCDDatas();
		GeneratorUtils.reloadData();
		Cooldowns.reloadData();
		StatsUtils.reloadData();
		KillerUtils.reloadData();
		ReadySystem.readyPlayers.clear();
		Main.playerList.clear();
		// The particle loop is stopped here, while the sound loop is stopped in endGame.
		Bukkit.getScheduler().cancelTask(KillerEffects.killerPartCD);
		Main.state = Gamestate.LOBBY;
	}

	public static void checkGameStatus() {
		if (Main.state == Gamestate.INGAME) {
			// Only checked during INGAME. Since endGame sets RESTARTING at once, a later call
			// cannot end the game a second time.
			if (Main.SURVIVER.size() == 0 || Main.KILLER.size() == 0) {
				endGame();
			}
		}
	}

	public static void endGame() {
		Main.state = Gamestate.RESTARTING;
		// For example, with 4 starting survivors, 3 escaped and 1 dead, the check is 3 versus 4
		// with a killer still present, so the killer wins. A game with no killer left always
		// counts as a survivor win.
		if (startSurvivorSize == EscapeUtils.escapedPlayer.size()
				|| Main.KILLER.size() == 0) {
			// survivors won
			Utils.sendBroad(Main.pr + "§aGame is over, the survivors won the game.");
		} else {
			// killer won
			Utils.sendBroad(
					Main.pr + "§cGame is over, the killer has won the game.");
		}
		EndChat.sendEndRoundMessage();
		StatsUtils.updateStats();
		Countdown.startRestartCD();
		PalletUtils.respawnAllPallets();
		KillerUtils.respawnAll();
		// Remove all non-player entities from the world
		for (Entity e : Bukkit.getWorld("world").getEntities()) {
			if (!(e instanceof Player)) {
				e.remove();
			}
		}
		GeneratorUtils.gens.clear();

		for (Location loc : EscapeUtils.escapeBlocks) {
			loc.getBlock().setType(Material.AIR);
		}
		Bukkit.getScheduler().cancelTask(KillerEffects.killerSoundCD);
	}

	public static void surviverEscape(Player p) {
		// Players who are not survivors are ignored, so repeated calls for the same player do
		// nothing.
		if (Main.SURVIVER.contains(p)) {
			Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
			Utils.sendBroad(
					Main.pr + "§aThe survivor §6" + p.getName() + " §aescaped!");
			// The player is removed before checkGameStatus, so the last survivor to escape ends
			// the game.
			Main.SURVIVER.remove(p);
			EscapeUtils.escapedPlayer.add(p.getName());
			ScoreboardUtils.updateScoreboard();
			checkGameStatus();
			p.setGameMode(GameMode.SPECTATOR);
		}
	}

	public static void onKillerLeave(Player p) {
	}

	public static void setPlayerDeadStatus(Player p) {
		String mes = Main.pr + "§7The survivor §c" + p.getName() + " §7died!";

		// Pending heal and hook-death tasks are looked up by player name and cancelled, so they
		// cannot act on a dead player.
		if (HealUtils.healCDs.containsKey(p.getName())) {
			Bukkit.getScheduler().cancelTask(HealUtils.healCDs.get(p.getName()));
		}

		if (HookUtils.sHookDurCDs.containsKey(p.getName())) {
			HookUtils.sHookDurCDs.remove(p.getName());
		}

		if (HookUtils.sDeathCDs.containsKey(p.getName())) {
			Bukkit.getScheduler()
					.cancelTask(HookUtils.sDeathCDs.get(p.getName()));
		}

		if (HookUtils.currentHookedSurviver.containsKey(p)) {
			HookUtils.currentHookedSurviver.remove(p);
		}

		if (HookUtils.currentCarry != null && HookUtils.currentCarry == p) {
			HookUtils.currentCarry = null;
		}

		// Send death message
		if (HookUtils.playerHooks.get(p) == 3) {
			Sounds.playSoundBroadcast(Sounds.chatMakeNoise);
			mes = Main.pr + "§7The survivor §c" + p.getName() + " §7died on the hook.";
		}
		Utils.sendBroad(mes);

		// The player is removed before checkGameStatus, so the death of the last survivor ends the
		// game.
		Main.SURVIVER.remove(p);
		StatsUtils.ksurvivorsKilled++;
		ScoreboardUtils.updateScoreboard();

		p.setGameMode(GameMode.SPECTATOR);
		checkGameStatus();
	}

	public static boolean checkAllPlayerInTeam() {
		boolean state = false;
		// True only when every online player is on a team and there is exactly one killer. With 5
		// online, 1 killer and 4 survivors it returns true; with 2 killers it returns false.
		if (Main.KILLER.size() + Main.SURVIVER.size() == Bukkit.getOnlinePlayers().size()) {
			if (Main.KILLER.size() == 1) {
				state = true;
			}
		}

		return state;
	}

}
