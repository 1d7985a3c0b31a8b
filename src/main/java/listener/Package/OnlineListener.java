/*
 * Turns logins away once the alive list reaches maxPlayer. Fills the server list ping with that
 * limit and a MOTD made of the game state and the plugin version.
 */
package listener.Package;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class OnlineListener implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		// Uses >= so a login is refused even if alive has gone past the limit.
		if (Main.alive.size() >= Main.maxPlayer)
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cSpiel ist voll");
	}

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		e.setMaxPlayers(Main.maxPlayer);

		if (Main.state == Gamestate.LOBBY)
			e.setMotd("§aLOBBY§7 " + Main.plugin.pdf.getVersion());
		else if (Main.state == Gamestate.INGAME)
			e.setMotd("§cINGAME§7 " + Main.plugin.pdf.getVersion());
	}
}
