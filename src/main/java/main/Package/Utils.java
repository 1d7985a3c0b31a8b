package main.Package;

import combat.Package.HookUtils;

import gameplay.Package.ReadySystem;

import java.util.ArrayList;
import java.util.Random;

import manager.Package.ItemCreater;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class Utils {

	private static Random random = new Random();

	/**
	 * Sends a message to every online player
	 */
	public static void sendBroad(String s) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.sendMessage(s);
		}
	}

	/**
	 * @return a random number from min to max (both included)
	 */
	public static int randomInt(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}

	/**
	 * Empties the inventory, removes all effects, full health and food, level 0
	 */
	public static void clearPlayer(Player p) {
		p.getInventory().clear();
		for (PotionEffect pe : new ArrayList<PotionEffect>(p.getActivePotionEffects())) {
			p.removePotionEffect(pe.getType());
		}
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
	}

	public static void giveLobbyItems(Player p) {
		p.getInventory().setItem(0, ItemCreater.createItem(Material.COMPASS, 1, "§6Choose your team"));
		p.getInventory().setItem(4, ReadySystem.notreadyIs);
		p.getInventory().setItem(8, ItemCreater.createItem(Material.CHEST, 1, "§6Perks"));
	}

	/**
	 * A player who joins a running round watches it
	 */
	public static void joinAsSpec(Player p) {
		clearPlayer(p);
		p.setGameMode(GameMode.SPECTATOR);
	}

	public static void addSurviverToHookHash() {
		for (Player s : Main.SURVIVER) {
			HookUtils.playerHooks.put(s, 0);
		}
	}

	/**
	 * The loud noise signal: a firework rocket at the location
	 */
	public static void makeNoise(Location loc) {
		loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
	}

	/**
	 * @return N, NE, E, SE, S, SW, W or NW from the player's yaw
	 */
	public static String getCardinalDirection(Player p) {
		double rot = (p.getLocation().getYaw() % 360 + 360) % 360;
		if (rot < 22.5) {
			return "S";
		} else if (rot < 67.5) {
			return "SW";
		} else if (rot < 112.5) {
			return "W";
		} else if (rot < 157.5) {
			return "NW";
		} else if (rot < 202.5) {
			return "N";
		} else if (rot < 247.5) {
			return "NE";
		} else if (rot < 292.5) {
			return "E";
		} else if (rot < 337.5) {
			return "SE";
		} else {
			return "S";
		}
	}

	/**
	 * @return true if the server runs Minecraft 1.17 or newer
	 */
	public static boolean onVersionOverBuild() {
		String version = Bukkit.getBukkitVersion().split("-")[0];
		int minor = Integer.parseInt(version.split("\\.")[1]);
		return minor >= 17;
	}

}
