/*
 * Operator command that stores the sender's current location under the key "lobby" through
 * Main.lm.setLocation and confirms it.
 */
package command.Package;

import main.Package.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setlobby implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console senders get no reply, as they have no location to store.
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;

		if (!p.isOp()) {
			p.sendMessage(Main.pr + "§cYou are not allowed to do that.");
			return true;
		}

		Main.lm.setLocation("lobby", p.getLocation());
		p.sendMessage(Main.pr + "You placed the Lobby Location" + Main.tc + ".");

		return true;
	}
}
