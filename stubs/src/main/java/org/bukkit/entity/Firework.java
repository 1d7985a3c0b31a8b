// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** A rocket: it bursts (leaves the world) 30 ticks after it was spawned. */
public class Firework extends Entity {
	public Firework(Location location) {
		super(EntityType.FIREWORK, location, randomId());
	}

	@Override
	public void tick() {
		super.tick();
		if (getTicksLived() >= 30) {
			remove();
		}
	}
}
