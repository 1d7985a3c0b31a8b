/*
 * Sends the calling player a fixed two-line note about healing and skill checks. The skill-check
 * line embeds GeneratorUtils.skillCheckSpawnChance as it stands when the command runs.
 */
package command.Package;

import generator.Package.GeneratorUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CMD_new implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders get no message.
		if (!(sender instanceof Player)) return true;

		Player p = (Player) sender;
		p.sendMessage("§aHealing other survivors by hiting them. That will start a 15 seconds healing process, where the survivor gets Slowness 2");
		p.sendMessage("§aSkillchecks implemented. If you hit a pig there is a "+GeneratorUtils.skillCheckSpawnChance+" chance, that a Skillcheck spawn.");
		
		return true;
	}
}
