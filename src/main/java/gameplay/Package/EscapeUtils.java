/*
 * Places escape blocks for a round by picking distinct random slots among the stored escape-block
 * locations and setting those blocks to ANCIENT_DEBRIS. It also lets a player save their position
 * as one of those slots. The chosen locations stay in escapeBlocks, and reloadData empties that
 * list and the escaped-player name list.
 */
package gameplay.Package;

import java.util.ArrayList;

import main.Package.Main;
import main.Package.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class EscapeUtils {

	public static ArrayList<String> escapedPlayer = new ArrayList<>();
	public static ArrayList<Location> escapeBlocks = new ArrayList<>();
	
	private static int maxEscapeBlocksLocs = 4;
	private static int maxEscapeBlocks = 2;
	public static Material escapeBlockMat = Material.ANCIENT_DEBRIS;
	
	public static void reloadData() {
		escapedPlayer.clear();
		escapeBlocks.clear();
	}
	
	public static void spawnEscapeBlocks() {
		Location loc;
		escapeBlocks.clear();
		// Picks maxEscapeBlocks (2) distinct locations, and a duplicate draw decrements i so the
		// same pass is retried. Example: draws 3, 3, 1 place blocks at slots 3 and 1.
		for(int i = 1; i <= maxEscapeBlocks; i++) {
			int n = Utils.randomInt(1, maxEscapeBlocksLocs);
			loc = Main.lm.getBlockLocation("Escapeblock"+n);
			// The list holds at most 2 entries here, so this size check does not return under the
			// current limits.
			if(escapeBlocks.size() > maxEscapeBlocks) {
				return;
			}
			if(escapeBlocks != null) {
				if(escapeBlocks.contains(loc)) {
					i--;
				} else {
					escapeBlocks.add(loc);
					loc.getBlock().setType(escapeBlockMat);
				}
			} else {
				escapeBlocks.add(loc);
				loc.getBlock().setType(escapeBlockMat);
			}
		}
	}
	
	public static void setEscapeBlockLoc(Player p, int i) {
		// Uses the same "Escapeblock"+i key that spawnEscapeBlocks reads, and only slots 1 to 4
		// are stored.
		String s = "Escapeblock"+i;
		if(i >= 1 && i <= maxEscapeBlocksLocs) {
			Main.lm.setBlockLocation(s, p.getLocation());
			p.sendMessage(Main.pr+"You placed the Escapeblock Spawn Location"+i+Main.tc+".");
		} else {
			p.sendMessage(Main.pr+"§7/setescapeloc [1-" + maxEscapeBlocksLocs + "]");
		}
	}
}
