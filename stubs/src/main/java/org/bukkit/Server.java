// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.PluginClassLoader;
import standin.Scheduler;

/**
 * Stand-in for a Minecraft server hosting plugins: the world "world", the online players, the scheduler, the
 * plugins and their commands. What players are sent is printed, colour codes taken out.
 */
public class Server {
	private final File root;
	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Scheduler scheduler = new Scheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	/** A server whose plugins folder lies in root; it becomes the one Bukkit answers for. */
	public Server(File root, PrintStream out) throws IOException {
		this.root = root;
		this.out = out;
		Bukkit.setServer(this);
		// This host has no network: bStats is switched off in its own file, as a server owner does.
		File bStats = new File(getPluginsFolder(), "bStats/config.yml");
		if (!bStats.exists()) {
			YamlConfiguration config = new YamlConfiguration();
			config.set("enabled", false);
			config.save(bStats);
		}
	}

	public File getPluginsFolder() {
		return new File(root, "plugins");
	}

	public void print(String text) {
		out.println(text.replaceAll("\u00a7.", ""));
	}

	/** Reports a throwable of plugin code, as a server logs it; the server goes on. */
	public void report(String what, Throwable t) {
		StackTraceElement[] trace = t.getStackTrace();
		print("[server] " + what + ": " + t + (trace.length > 0 ? " at " + trace[0] : ""));
	}

	/** Loads a plugin jar or classes folder with its own class loader, as a server does, and enables it. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			JavaPlugin.loading = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.loading.getMain(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		try {
			plugin.setEnabled(true);
		} catch (Throwable t) {
			report("Error occurred while enabling " + plugin.getName(), t);
		}
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(false);
		}
	}

	/** A player logs in (PlayerLoginEvent may refuse him) and joins (PlayerJoinEvent); null when refused. */
	public Player join(String name) {
		Player p = new Player(name, new Location(world, 0.5, 64, 0.5));
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[" + name + "] kicked: " + login.getKickMessage());
			return null;
		}
		players.add(p);
		world.addEntity(p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		if (!players.contains(p)) {
			return;
		}
		PlayerQuitEvent event = new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(p);
		world.removeEntity(p);
		p.closeInventory();
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** Runs "label args" as the sender typed it after the slash. */
	public void dispatchCommand(Player sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** One tick: the due tasks run, then every entity ticks. */
	public void tick() {
		scheduler.tick();
		for (org.bukkit.entity.Entity e : world.getEntities()) {
			e.tick();
		}
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public org.bukkit.scheduler.BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		return players.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public String getBukkitVersion() {
		return "1.20.4-R0.1-SNAPSHOT";
	}

	public String getVersion() {
		return "stand-in (MC: 1.20.4)";
	}

	public String getName() {
		return "DBM server stand-in";
	}

	public boolean getOnlineMode() {
		return false;
	}

	public int getMaxPlayers() {
		return 20;
	}

	public String getMotd() {
		return "A Minecraft Server";
	}
}
