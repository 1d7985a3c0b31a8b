/*
 * Plugin entry point and holder of the static state shared by the other classes. onEnable stores
 * the instance, creates the managers, sets up the config and data files, and sets up bStats
 * metrics. It then binds command executors, registers event listeners and fixes world settings.
 * The static lists and maps declared here are read and changed by the game logic, such as the team
 * lists, the player-to-team map and the builder names.
 */
package main.Package;

import combat.Package.DamageListener;
import combat.Package.HookBlockListener;

import command.Package.CMD_builder;
import command.Package.CMD_new;
import command.Package.CMD_setEscapeBlockLoc;
import command.Package.CMD_setRoundSpawn;
import command.Package.CMD_setgenerator;
import command.Package.CMD_setlobby;
import command.Package.CMD_setup;
import command.Package.CMD_start;
import command.Package.CMD_stats;
import command.Package.CMD_test;
import command.Package.CMD_version;

import countdown.Package.Countdown;

import gameplay.Package.EscapeBlockListener;
import gameplay.Package.PalletListener;

import generator.Package.GeneratorListener;

import java.util.ArrayList;
import java.util.HashMap;

import killer.Package.KillerListener;

import listener.Package.BlockListener;
import listener.Package.ChatListener;
import listener.Package.ItemInteractInHandListener;
import listener.Package.JoinLeaveListener;
import listener.Package.MovementListener;
import listener.Package.OnlineListener;
import listener.Package.StuffListener;

import manager.Package.FileManager;
import manager.Package.LocationManager;
import manager.Package.PerkFileManager;
import manager.Package.VanillaTeamUtils;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import perk.Manager.Package.PerkInvListener;

import stats.Package.StatsManager;

import team.Package.TeamListener;

public class Main extends JavaPlugin {

	/**
	 * Assigned at the start of onEnable.
	 */
	public static Main plugin;

	/**
	 * Starts as LOBBY in onEnable and is moved between states by GamestateUtils.
	 */
	public static Gamestate state;

	public static ArrayList<Player> alive;

	public static String pr = "§7[§6DBM§7]§a ";

	public static String tc = "§3 ";

	public static FileManager fm;

	public static LocationManager lm;

	public static Countdown cd;

	public static Utils utils;

	/**
	 * Other code treats the first entry of KILLER as the killer.
	 */
	public static ArrayList<Player> KILLER = new ArrayList<>();
	public static ArrayList<Player> SURVIVER = new ArrayList<>();
	/**
	 * Filled from TeamUtils at game start and cleared when a new lobby is made.
	 */
	public static HashMap<Player, String> playerList = new HashMap<>();

	/**
	 * Holds player names. Players listed here bypass the interaction blocking in StuffListener.
	 */
	public static ArrayList<String> builder = new ArrayList<>();

	public static int minPlayer = 2;

	public static int maxPlayer = 5;

	public int lobbycd = 3;
	public int gamestartcd = 3;
	public int gamecd = 1500;
	public int restartcd = 10;

	public PluginDescriptionFile pdf = this.getDescription();

	public void onEnable() {
		plugin = this;

		// Utils
		utils = new Utils();

		// Set before any listener is registered, so the first events already see LOBBY.
		state = Gamestate.LOBBY;
		alive = new ArrayList<Player>();
		fm = new FileManager();
		lm = new LocationManager();
		cd = new Countdown();

		// Defaults are added and copyDefaults is set to true before saving, so the default values
		// are written into the config file.
		FileManager.setup();
		FileManager.addDefaults();
		FileManager.get().options().copyDefaults(true);
		FileManager.saveCfg();

		StatsManager.createFile();
		PerkFileManager.createFile();

		lm.saveCfg();

		int pluginId = 0; // bStats plugin id
		new Metrics(this, pluginId);

		// Commands
		getCommand("setlobby").setExecutor(new CMD_setlobby());
		// Each command name must be declared in the plugin description, since getCommand returns
		// null for an undeclared name.
		getCommand("start").setExecutor(new CMD_start());
		getCommand("test").setExecutor(new CMD_test());
		getCommand("builder").setExecutor(new CMD_builder());
		getCommand("setgen").setExecutor(new CMD_setgenerator());
		getCommand("setplayerstart").setExecutor(new CMD_setRoundSpawn());
		getCommand("setescapeloc").setExecutor(new CMD_setEscapeBlockLoc());
		getCommand("version").setExecutor(new CMD_version());
		getCommand("new").setExecutor(new CMD_new());
		getCommand("stats").setExecutor(new CMD_stats());
		getCommand("setup").setExecutor(new CMD_setup());

		// Listener
		PluginManager pm = Bukkit.getPluginManager();
		// Each listener instance is registered once against this plugin.
		pm.registerEvents(new OnlineListener(), this);
		pm.registerEvents(new StuffListener(), this);
		pm.registerEvents(new BlockListener(), this);
		pm.registerEvents(new JoinLeaveListener(), this);
		pm.registerEvents(new ItemInteractInHandListener(), this);
		pm.registerEvents(new DamageListener(), this);
		pm.registerEvents(new TeamListener(), this);
		pm.registerEvents(new HookBlockListener(), this);
		pm.registerEvents(new EscapeBlockListener(), this);
		pm.registerEvents(new MovementListener(), this);
		pm.registerEvents(new GeneratorListener(), this);
		pm.registerEvents(new PalletListener(), this);
		pm.registerEvents(new PerkInvListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new KillerListener(), this);

		VanillaTeamUtils.registerNewTeam();

		// Expects a world named world. The time stays at 16000 because the daylight cycle is
		// turned off. A random tick speed of 0 stops random block updates such as crop growth and
		// leaf decay.
		Bukkit.getWorld("world").setTime(16000L);
		Bukkit.getWorld("world").setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
		Bukkit.getWorld("world").setGameRule(GameRule.RANDOM_TICK_SPEED, 0);

	}

}
