// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntitySpawnEvent;

/** A world of blocks (AIR until set) and entities. Sounds and particles change nothing. */
public class World {
	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	private final Map<String, Object> gameRules = new HashMap<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(x + "," + y + "," + z);
		} else {
			blocks.put(x + "," + y + "," + z, type);
		}
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities) {
			if (e instanceof Player) {
				players.add((Player) e);
			}
		}
		return players;
	}

	/** Fires EntitySpawnEvent; the entity joins the world unless the event is cancelled. */
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e;
		if (type == EntityType.PIG) {
			e = new Pig(loc);
		} else if (type == EntityType.FIREWORK) {
			e = new Firework(loc);
		} else {
			// Only pigs and fireworks can be spawned in this stub; Bukkit spawns any spawnable
			// entity type.
			throw new IllegalArgumentException("Cannot spawn " + type);
		}
		EntitySpawnEvent event = new EntitySpawnEvent(e);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			entities.add(e);
		}
		return e;
	}

	public void addEntity(Entity e) {
		entities.add(e);
	}

	public void removeEntity(Entity e) {
		entities.remove(e);
	}

	public void setTime(long time) {
		this.time = time;
	}

	public <T> boolean setGameRule(GameRule<T> rule, T value) {
		// The value is only stored and always reported as set; in Bukkit a game rule changes how
		// the world behaves.
		gameRules.put(rule.getName(), value);
		return true;
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
	}

	public void spawnParticle(Particle particle, Location loc, int count) {
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count, double offX, double offY, double offZ) {
	}

	public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offX, double offY,
			double offZ, T data) {
	}
}
