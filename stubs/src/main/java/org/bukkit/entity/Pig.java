// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Pig extends LivingEntity {
	public Pig(Location location) {
		super(EntityType.PIG, location, randomId());
		setMaxHealth(10);
	}
}
