/*
 * Replies to a player with the plugin version from Main.plugin.pdf; it needs no op, and console
 * senders get no reply.
 */
package command.Package;

import main.Package.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_version implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		p.sendMessage(Main.pr + "§7Version: §6" + Main.plugin.pdf.getVersion());

		return true;
	}
}
