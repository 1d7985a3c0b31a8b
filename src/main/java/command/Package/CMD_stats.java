/*
 * Reads a player's killer and survivor counters from the stats configuration and prints them in
 * chat, along with the survivor escape rate as a percentage. Each key is the per-role path from
 * StatsUtils plus a field name, and getInt yields 0 for a missing key.
 */
package command.Package;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import stats.Package.StatsManager;
import stats.Package.StatsUtils;

public class CMD_stats implements CommandExecutor {

	/**
	 * Taken once when the class loads and reused by every call.
	 */
	private static final FileConfiguration cfg = 
			StatsManager.get();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		int kPlayedRounds = cfg.getInt(StatsUtils.kPath(p)+".played_rounds");
		int killsI = cfg.getInt(StatsUtils.kPath(p)+".kills");
		int hooksI = cfg.getInt(StatsUtils.kPath(p)+".hooks");
		
		int sPlayedRounds = cfg.getInt(StatsUtils.sPath(p)+".played_rounds");
		int unhooksI = cfg.getInt(StatsUtils.sPath(p)+".unhooks");
		int escapesI = cfg.getInt(StatsUtils.sPath(p)+".escapes");
		
		// Example: 3 escapes in 12 survivor rounds gives 25.0. The value is printed raw as a
		// double, so 1 in 3 shows 33.33333333333333.
		double sEscapeChance = 0;
		
		try {
			// no survivor rounds yet: show 0 instead of NaN
			sEscapeChance = sPlayedRounds == 0 ? 0 : ((double) escapesI / (double) sPlayedRounds) * 100;
		} catch (Exception e) {
			
		}
		
		p.sendMessage("§7---§6§lStatistics§7---");
		p.sendMessage("§4§lKiller");
		p.sendMessage("  §7Played rounds: §c"+kPlayedRounds);
		p.sendMessage("  §7Total kills: §c"+killsI);
		p.sendMessage("  §7Hooks: §c"+hooksI);
		p.sendMessage("");
		p.sendMessage("§2§lSurvivor");
		p.sendMessage("  §7Played rounds: §a"+sPlayedRounds);
		p.sendMessage("  §7Unhooks: §a"+unhooksI);
		p.sendMessage("  §7Escapes: §a"+escapesI+" §7(§a"+sEscapeChance+"%§7)");
		
		return true;
	}
}
