package gameplay.Package;

import java.util.ArrayList;

import main.Package.Main;
import main.Package.Utils;

import org.bukkit.entity.Player;

public class SpawnSys {

	// one start location a player
	public static int spawnLocsAmount = 5;

	/**
	 * Teleports every player of the round to a different random start location
	 */
	public static void spawnAllPlayer() {
		ArrayList<Player> players = new ArrayList<>(Main.KILLER);
		players.addAll(Main.SURVIVER);
		ArrayList<Integer> used = new ArrayList<>();

		for (Player p : players) {
			int n = Utils.randomInt(1, spawnLocsAmount);
			while (used.contains(n)) {
				n = Utils.randomInt(1, spawnLocsAmount);
			}
			used.add(n);
			p.teleport(Main.lm.getLocation("Spawn" + n));
		}
	}
}
