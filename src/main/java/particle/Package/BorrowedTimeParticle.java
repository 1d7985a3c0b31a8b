package particle.Package;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class BorrowedTimeParticle {

	/**
	 * A blocked hit on a survivor protected by Borrowed Time
	 */
	public static void spawnBorrowedTimeHitParticles(World w, Player p) {
		Location loc = p.getLocation();
		w.spawnParticle(Particle.END_ROD, loc.getX(), loc.getY() + 1, loc.getZ(), 6, 0.3, 0.5, 0.3);
	}
}
