/*
 * While a game runs with exactly one killer, the killer's chat is cancelled and they get a notice.
 * A survivor's message is cancelled and resent to every survivor, the sender included. Everyone
 * else, and all chat in other states, goes through unchanged.
 */
package listener.Package;

import main.Package.Gamestate;
import main.Package.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(Main.state == Gamestate.INGAME)
			if(Main.KILLER.size() == 1) {
				Player p = e.getPlayer();
				Player k = Main.KILLER.get(0);
				if(k.equals(p)) {
					e.setCancelled(true);
					k.sendMessage("§cThe survivors cant hear you!");
				}else if(Main.SURVIVER.contains(p)){
					e.setCancelled(true);
					for(Player s : Main.SURVIVER)
						s.sendMessage("§2"+p.getName()+"§7: §a"+e.getMessage());
				}
			}
	}
}
