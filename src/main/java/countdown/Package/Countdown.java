/*
 * Drives the round timeline with three repeating tasks that tick once per second (20 server
 * ticks). A lobby countdown starts the game, an in-game timer hands off to the restart countdown,
 * and that countdown rebuilds the lobby. Remaining seconds and task ids are static fields shared
 * by the tasks. The started flags stop the lobby and restart tasks from being scheduled twice, and
 * reloadCDDatas must run before a new round so the flags and durations are fresh.
 */
package countdown.Package;

import main.Package.GamestateUtils;
import main.Package.Main;
import main.Package.Utils;

import manager.Package.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Countdown {

	/**
	 * Only reloadCDDatas sets these flags back to false.
	 */
	public static boolean lobbystartet = false;
	public static boolean restartstartet = false;
	
	/**
	 * Scheduler task ids, kept so each task can cancel itself from inside its own run.
	 */
	static int lobbycd;
	static int gamecd;
	static int restartcd;
	
	/**
	 * Remaining seconds, each decremented once per task run.
	 */
	static int lobbyDuration = 3;
	static int ingameDuration = 1500;
	static int restartDuration = 20;
	
	public static void reloadCDDatas() {
		lobbystartet = false;
		restartstartet = false;
		
		lobbyDuration = 3;
		ingameDuration = 1500;
		restartDuration = 20;
	}
	
	public static void startLobbyCD() {
		
		// Refuses to start until every player is in a team, with its own message when no one is
		// killer.
		if(GamestateUtils.checkAllPlayerInTeam() == false) {
			if(Main.KILLER.size() == 0) {
				Utils.sendBroad(Main.pr+"§cNobody is playing killer.");
			} else {
				Utils.sendBroad(Main.pr+"§cEverbody have to choose a Team, befor the round can start.");
			}
			return;
		}
		
		if(lobbystartet == false) {
		lobbystartet = true;
		
		lobbycd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			public void run() {
				
					if(lobbyDuration >= 1) {

						// With the default of 3, the check for 5 never matches. The singular
						// "second" is used only at 1, and the XP level shows the remaining
						// seconds.
						if(lobbyDuration == 5 || lobbyDuration == 3 || lobbyDuration == 2 || lobbyDuration == 1) {
							if(lobbyDuration != 1) {
								Bukkit.broadcastMessage(Main.pr+"§aThe game starts in §6" + lobbyDuration + " §aseconds.");
								Sounds.playSoundBroadcast(Sounds.countdownChatNoise);
							} else {
								Bukkit.broadcastMessage(Main.pr+"§aThe game starts in §6" + lobbyDuration + " §asecond.");
								Sounds.playSoundBroadcast(Sounds.countdownChatNoise);
							}
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.setLevel(lobbyDuration);
							}
						}
						
					} else if (lobbyDuration <= 0) {
						// Reached on the fourth run (3, 2, 1, 0). The in-game timer is started
						// before GamestateUtils.startGame.
						Bukkit.getScheduler().cancelTask(lobbycd);
						
					startGameCD();
					GamestateUtils.startGame();
					Sounds.playSoundBroadcast(Sounds.startGame);
					}
					// Also runs on the final tick, so lobbyDuration sits at -1 until it is
					// reloaded.
					lobbyDuration--;
				}
			}, 0, 20);
		}
	}
	
	public static void startGameCD() {
		gamecd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			public void run() {
				// At the default of 1500 this warning fires after 1470 seconds, and the hand-off
				// follows 30 seconds later.
				if(ingameDuration == 30) {
					Utils.sendBroad(Main.pr+"§7The game ends in §c30 §7seconds.");
				}
				if (ingameDuration == 0 ) {
					startRestartCD();
					Bukkit.getScheduler().cancelTask(gamecd);
				}
				ingameDuration--;
			}
		}, 0, 20);
	}
	
	public static void startRestartCD() {
		if(restartstartet == false) {
		restartstartet = true;
		// Cancels the in-game task so a round ended early does not also time out later.
		Bukkit.getScheduler().cancelTask(gamecd);
		
		restartcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			public void run() {
				if(restartDuration >= 1) {
					// Counts down from 20, announcing at 10 and then 5 through 1.
					if(restartDuration == 10 || restartDuration == 5 || restartDuration == 4 || restartDuration == 3 || restartDuration == 2 || restartDuration == 1) {
						Bukkit.broadcastMessage(Main.pr+"§7The Game restarts in §c" + restartDuration + " §7seconds.");
						Sounds.playSoundBroadcast(Sounds.countdownChatNoise);
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.setLevel(restartDuration);
						}
					}
				} else if (restartDuration <= 0) {
					Bukkit.getScheduler().cancelTask(restartcd);
					// After 20 seconds plus the zero tick, the lobby is rebuilt.
					GamestateUtils.setNewLobby();
				}
				restartDuration--;
			}
		}, 0, 20);
	}
	}	
}
