/*
 * Reports whether the first killer chose Unrelenting; the size check runs first so get(0) is never
 * reached on an empty killer list.
 */
package perk.Manager.Package.Perks;

import main.Package.Main;

import perk.Manager.Package.PerkKInventory;
import perk.Manager.Package.PerkUtils;

public class KillerUnrelenting {
	
	public static double missReduce = 1.0;
	public static double hitReduce = 1.0;
	
	public static boolean killerHavePerk() {
		return Main.KILLER.size() != 0 && PerkUtils.hasPerk(Main.KILLER.get(0), "K", PerkKInventory.unrelenting.getType());
	}
}
