/*
 * Operator command that parses its first argument as a whole number and passes the sender and that
 * number to EscapeUtils.setEscapeBlockLoc.
 */
package command.Package;

import gameplay.Package.EscapeUtils;

import main.Package.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setEscapeBlockLoc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console senders are ignored without a message, since the call below needs a Player.
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;

		if (!p.isOp()) {
			p.sendMessage(Main.pr + "§cYou are not allowed to do that.");
			return true;
		}

		// Returning false makes Bukkit show the command's usage, both for no argument and for a
		// non-number such as "abc".
		if (args.length == 0) return false;

		int i;
		try {
			i = Integer.parseInt(args[0]);
		} catch (NumberFormatException e) {
			return false;
		}

		EscapeUtils.setEscapeBlockLoc(p, i);

		return true;
	}
}
