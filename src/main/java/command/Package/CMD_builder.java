/*
 * Toggles a player's builder mode from a command, tracked by their name in the shared Main.builder
 * collection. Only operators can switch it, and only while the game state is LOBBY.
 */
package command.Package;

import main.Package.Gamestate;
import main.Package.Main;
import main.Package.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CMD_builder implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and other non-player senders are ignored, but true is still returned so Bukkit
		// shows no usage text.
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		
		if(p.isOp() && Main.state == Gamestate.LOBBY) {
			if(Main.builder.contains(p.getName())) {
				Main.builder.remove(p.getName());
				p.sendMessage(Main.pr+"§cBuilder-Mode off.");
				// Leaving builder mode resets the player and restores the lobby items, while
				// entering only empties the inventory.
				Utils.clearPlayer(p);
				Utils.giveLobbyItems(p);
            } else {
            	Main.builder.add(p.getName());
				p.sendMessage(Main.pr+"§aBuilder-Mode on.");
				p.getInventory().clear();
            }
		}
		
		return true;
	}
}
