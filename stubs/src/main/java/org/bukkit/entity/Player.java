// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A connected player; what he is sent is printed as "[NAME] text". */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private boolean op;
	private float walkSpeed = 0.2f;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level, foodLevel = 20;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Stores the menu only: no InventoryOpenEvent is fired and no InventoryView is returned,
	 * unlike Bukkit.
	 */
	public void openInventory(Inventory inv) {
		openInventory = inv;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The menu he has open, null when none. */
	public Inventory getOpenMenu() {
		return openInventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is too high");
		}
		walkSpeed = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	/** Tells him why, then he leaves as on a quit. */
	public void kickPlayer(String message) {
		// No PlayerKickEvent is fired before he leaves, unlike a real server.
		Bukkit.getServer().print("[" + name + "] kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	/**
	 * Plays nothing here; a real server sends the sound to the client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Cannot remove a player");
	}
}
