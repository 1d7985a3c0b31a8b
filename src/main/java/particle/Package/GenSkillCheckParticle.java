package particle.Package;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;

public class GenSkillCheckParticle {

	/**
	 * A skill check shows at the generator
	 */
	public static void spawnGenParticles(World w, Location loc) {
		w.spawnParticle(Particle.CRIT, loc.getX(), loc.getY() + 1, loc.getZ(), 20, 0.5, 0.5, 0.5);
	}

	/**
	 * A skill check got missed
	 */
	public static void spawnFailedSCheckParticles(World w, Location loc) {
		w.spawnParticle(Particle.SMOKE_NORMAL, loc.getX(), loc.getY() + 1, loc.getZ(), 20, 0.5, 0.5, 0.5);
	}
}
