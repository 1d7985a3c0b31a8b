/*
 * Draws a sidebar showing generator progress and survivors left against the starting count.
 * createScore builds a fresh scoreboard each time and gives it to one player; updateScoreboard
 * repeats that for everyone online so the counts refresh.
 */
package manager.Package;

import generator.Package.GeneratorUtils;

import main.Package.GamestateUtils;
import main.Package.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardUtils {

	private static String gensScore() {
		return "§6Generators §8[§6" + GeneratorUtils.gensDone + "§8 / §7" + GeneratorUtils.gensNeeded + "§8]";
	}
	
	private static String survivorsScore() {
		return "§2Survivors §8[§a" + Main.SURVIVER.size() + "§8 / §7" + GamestateUtils.startSurvivorSize + "§8]";
	}
	
	public static void createScore(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// A new board per call means no old lines need removing; the previous board is simply
		// replaced.
		Objective obj = board.registerNewObjective("stats","dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§c§lDead §7by §c§lMinecraft");
		
		// The sidebar orders lines by score, highest first, so 3 to 0 fixes the order from top to
		// bottom. The lone colour codes act as blank spacer lines, and they must differ because
		// each line text can appear only once.
		obj.getScore("§3").setScore(3);
		obj.getScore(gensScore()).setScore(2);
		obj.getScore("§4").setScore(1);
		obj.getScore(survivorsScore()).setScore(0);
		
		p.setScoreboard(board);
	}
	
	public static void updateScoreboard() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			createScore(p);
		}
	}
}
