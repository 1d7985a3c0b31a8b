// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private double health = 20, maxHealth = 20;
	/** Each active effect with its ticks left. */
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private boolean collidable = true;

	protected LivingEntity(EntityType type, Location location, UUID uuid) {
		super(type, location, uuid);
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills: EntityDeathEvent, then the entity leaves the world. */
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		}
		this.health = health;
		// A Player whose health reaches 0 only stays at 0 here, with no death event, where a real
		// server kills him.
		if (health == 0 && !dead && !(this instanceof Player)) {
			fire(new EntityDeathEvent(this));
			remove();
		}
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public void damage(double amount) {
		setHealth(Math.max(0, health - amount));
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration(), effect.getAmplifier()));
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	@Override
	public void tick() {
		super.tick();
		effects.replaceAll((type, e) -> new PotionEffect(type, e.getDuration() - 1, e.getAmplifier()));
		effects.values().removeIf(e -> e.getDuration() <= 0);
	}
}
