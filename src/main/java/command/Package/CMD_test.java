/*
 * Operator debug command that sends the sender the game state, the killer names, the survivor
 * names and the ready list.
 */
package command.Package;

import gameplay.Package.ReadySystem;

import java.util.ArrayList;

import main.Package.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_test implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;

		if (!p.isOp()) {
			p.sendMessage(Main.pr + "§cYou are not allowed to do that.");
			return true;
		}

		p.sendMessage(Main.pr + "§7State: §6" + Main.state);
		p.sendMessage(Main.pr + "§7Killer: §c" + names(Main.KILLER));
		p.sendMessage(Main.pr + "§7Survivors: §a" + names(Main.SURVIVER));
		// String.join accepts readyPlayers directly because it holds strings; the team lists hold
		// Player objects and go through names first.
		p.sendMessage(Main.pr + "§7Ready: §a" + String.join(", ", ReadySystem.readyPlayers));

		return true;
	}

	/**
	 * Collects each player's name and joins them with ", ", so [A, B] becomes "A, B" and an empty
	 * list gives an empty string.
	 */
	private static String names(ArrayList<Player> players) {
		ArrayList<String> names = new ArrayList<>();
		for (Player all : players) {
			names.add(all.getName());
		}
		return String.join(", ", names);
	}
}
