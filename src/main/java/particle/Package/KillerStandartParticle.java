/*
 * Spawns three red dust particles around a killer through ParticleCreate.
 */
package particle.Package;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class KillerStandartParticle {

	/**
	 * Red dust at the killer
	 */
	public static void spawnKillerParticles(World w, Player p) {
		ParticleCreate.spawnRedstoneParticle(w, p.getLocation(), 0, 1, 0, 3, 0.3, 0.5, 0.3, 1.0F, 255, 0, 0);
	}
}
