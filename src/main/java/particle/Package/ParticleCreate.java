/*
 * Spawns coloured redstone dust at a location shifted by whole-block offsets, with a random spread
 * per axis and a size and RGB colour packed into DustOptions.
 */
package particle.Package;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;

public class ParticleCreate {

	public static void spawnRedstoneParticle(World w, Location loc, int offx, int offy, int offz, int amount, double randx, double randy, double randz, float size, int r, int g, int b) {
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		Particle.DustOptions dustOptions = new Particle.DustOptions(
	            Color.fromRGB(r, g, b), size);
		// amount particles are scattered by randx, randy and randz around the shifted point.
		w.spawnParticle(Particle.REDSTONE, x + offx, y + offy, z + offz, amount, randx, randy, randz, dustOptions);
	}
}
