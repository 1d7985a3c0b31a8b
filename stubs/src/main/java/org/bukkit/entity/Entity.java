// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int nextId = 1;

	private final int entityId = nextId++;
	private final EntityType type;
	private final UUID uuid;
	protected Location location;
	protected boolean dead;
	private String customName;
	int ticksLived;

	protected Entity(EntityType type, Location location, UUID uuid) {
		this.type = type;
		this.location = location.clone();
		this.uuid = uuid;
	}

	public int getEntityId() {
		return entityId;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public String getName() {
		// Without a custom name this gives the constant, e.g. "PIG", where Bukkit gives the
		// entity's display name.
		return customName != null ? customName : type.name();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location loc) {
		if (loc == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		location = loc.clone();
		return true;
	}

	public boolean isDead() {
		return dead;
	}

	public int getTicksLived() {
		return ticksLived;
	}

	/** One server tick: potion effects run down, fireworks burst. */
	public void tick() {
		ticksLived++;
	}

	public void remove() {
		dead = true;
		getWorld().removeEntity(this);
	}

	protected static UUID randomId() {
		return UUID.randomUUID();
	}

	protected static void fire(org.bukkit.event.Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
}
