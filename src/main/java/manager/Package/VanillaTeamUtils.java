/*
 * Puts players on one team named "player" on the main scoreboard so their name tags are hidden
 * from one another. registerNewTeam must run before removePlayerNameTag, because team starts as
 * null.
 */
package manager.Package;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class VanillaTeamUtils {
	
	static Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
	static Team team = null;
	
	public static void removePlayerNameTag(Player p)
	{
		team.addPlayer(p);
		team.setNameTagVisibility(NameTagVisibility.HIDE_FOR_OWN_TEAM); //hide name tag for team members
	}
	
	public static void registerNewTeam() {
		// Prints every existing team to standard output on each call.
		System.out.println(board.getTeams().toString());
		// Reuses a "player" team that is already on the main scoreboard, so calling this again
		// never registers a duplicate.
		if(board.getTeam("player") == null) {
			board.registerNewTeam("player");
			team = board.getTeam("player");
		}else {
			team = board.getTeam("player");
		}
	}
	
}
