/*
 * Holds the pallet block type and the dropped-pallet locations, which respawnAllPallets sets back
 * to palletMat.
 */
package gameplay.Package;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;

public class PalletUtils {

	// a standing pallet
	public static Material palletMat = Material.OAK_FENCE;

	// locations of dropped pallets (cobwebs)
	public static ArrayList<Location> usedPallets = new ArrayList<>();

	public static void respawnAllPallets() {
		for (Location loc : usedPallets) {
			loc.getBlock().setType(palletMat);
		}
		// Clearing after the loop keeps restored pallets from being set again on the next call.
		usedPallets.clear();
	}
}
