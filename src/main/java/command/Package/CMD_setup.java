/*
 * Prints a setup guide to a player who runs the command with no arguments, listing the commands
 * for the lobby, generator, escape-block and player start locations. Any argument instead gets a
 * pointer back to the bare command.
 */
package command.Package;

import gameplay.Package.SpawnSys;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setup implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(args.length == 0) {
				
				p.sendMessage("");
				p.sendMessage("§b§lSetup");
				p.sendMessage("");
				p.sendMessage("§b- §7Set the lobby by using §a/setlobby§7.");
				p.sendMessage("§b- §7Set all possible generator spawn locations by using §a/setgen [1-10]§7.");
				p.sendMessage("§b- §7Set all possible escape block locations by using §a/setescapeloc [1-4]§7.");
				// The upper bound is read from SpawnSys.spawnLocsAmount at call time, so the hint
				// matches the current spawn count.
				p.sendMessage("§b- §7Now place all player start locations by using §a/setplayerstart [1-"+SpawnSys.spawnLocsAmount+"]§7.");
				p.sendMessage("");
			} else {
				p.sendMessage("§cUse /setup to get help.");
			}
		}
		
		// Returns true in every case, so non-player senders get neither output nor a usage
		// message.
		return true;
	}
}
