/*
 * Checks the lobby end to end through Game. Each test makes a fresh server folder, usually lays
 * out the map with setupMap, drives players through console lines and asserts on the printed
 * output. A new Game on the same root acts as a restart and shows what is kept in the plugin's
 * YAML files.
 */
package test.Package;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class LobbyTest {

	/**
	 * Fails on the first missing fragment and prints the whole output, so the actual text can be
	 * seen.
	 */
	private static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), part + " in:\n" + out);
		}
	}

	/** The distinct first groups of regex in text. */
	private static Set<String> found(String text, String regex) {
		// A set, so a match seen twice, such as one entity id printed on two lines, counts once.
		Set<String> all = new HashSet<>();
		Matcher m = Pattern.compile(regex).matcher(text);
		while (m.find()) {
			all.add(m.group(1));
		}
		return all;
	}

	/** Compass, then slot 3 (killer) or 5 (survivor) of the team menu. */
	private static String pick(Game g, String p, int slot) {
		return g.run(p + " hold 0", p + " use", p + " click " + slot);
	}

	/** Right-clicks the pane in slot 4. */
	private static String ready(Game g, String p) {
		return g.run(p + " hold 4", p + " use", "status " + p);
	}

	@Test
	void mapSetupIsStoredAndKeptOverARestart() throws Exception {
		Game g = new Game();
		// The first /setlobby comes before op and must be refused. /setgen 11 gets the plugin's
		// usage line, while /setgen x fails to parse and gets Bukkit's usage line without the
		// prefix.
		has(g.run("join Alice", "Alice /setlobby", "op Alice", "Alice move 7 65 -3 90", "Alice /setlobby", "Alice /setgen 1",
				"Alice /setescapeloc 2", "Alice /setplayerstart 3", "Alice /setgen 11", "Alice /setgen x", "Alice /setup"),
				"[Alice] [DBM] You are not allowed to do that.", "[Alice] [DBM] You placed the Lobby Location",
				"You placed the Generator Spawn Location1", "You placed the Escapeblock Spawn Location2",
				"You placed the Player Start Location3", "[Alice] [DBM] /setgen [1-10]", "[Alice] /setgen [1-10]",
				"[Alice] - Now place all player start locations by using /setplayerstart [1-5].");
		// The points must be written to locations.yml on disk, not only held in memory.
		has(Files.readString(new File(g.root, "plugins/DeadByMinecraft/locations.yml").toPath()), "lobby:", "Generator1:",
				"Escapeblock2:", "Spawn3:");
		// After a restart, a joining player must land on the second lobby point, 7 65 -3 with yaw
		// 90.
		has(new Game(g.root).run("join Bob", "status Bob"), "Bob at world 7.0 65.0 -3.0 yaw 90.0", "slot 0: COMPASS");
	}

	@Test
	void joiningAndLeaving() throws Exception {
		Game g = new Game();
		g.setupMap();
		// The lobby items must sit in slots 0, 4 and 8, as giveLobbyItems places them.
		has(g.run("join Bob", "op Bob", "status Bob"), "slot 0: COMPASS x1 \"Choose your team\"",
				"slot 4: RED_STAINED_GLASS_PANE x1 \"Not ready\"", "slot 8: CHEST x1 \"Perks\"");
		g.run("join Carl");
		pick(g, "Carl", 5);
		ready(g, "Carl");
		has(g.run("Bob /test"), "Survivors: Carl", "Ready: Carl");
		g.run("quit Carl");
		assertFalse(g.run("Bob /test").contains("Carl"));
		// The player already online plus four joins reach the limit of five, so only the fifth
		// newcomer is kicked.
		String full = g.run("join Carl", "join Dan", "join Eve", "join Finn", "join Gina");
		has(full, "[Gina] kicked: Spiel ist voll");
		assertFalse(full.contains("[Finn] kicked"), full);
		// The round runs on a restarted Game, so a later join must become a spectator with an
		// empty inventory.
		Game h = new Game(g.root);
		h.startRound(0, "Alice", "Bob");
		String spec = h.run("join Carl", "status Carl");
		has(spec, "[Alice] [DBM] Carl joined as spectator.", "SPECTATOR");
		assertFalse(spec.contains("slot 0: "), spec);
	}

	@Test
	void teamsFromTheCompassMenu() throws Exception {
		Game g = new Game();
		g.setupMap();
		g.run("join Bob", "op Bob", "join Carl", "join Dan", "join Eve", "join Finn");
		has(g.run("Bob hold 0", "Bob use", "status Bob"), "menu slot 3: RED_BANNER x1 \"Killer Team\"",
				"menu slot 5: GREEN_BANNER x1 \"Survivor Team\"");
		has(g.run("Bob click 3"), "[Bob] [DBM] You will start as Killer");
		// Only one killer is allowed, so a second pick of slot 3 is refused.
		has(pick(g, "Carl", 3), "[Carl] [DBM] You cant be the killer, if someone else already playing.");
		for (String s : new String[] { "Carl", "Dan", "Eve", "Finn" }) {
			has(pick(g, s, 5), "[" + s + "] [DBM] You will start as Survivor");
		}
		// Four survivors fill that team, so the killer cannot switch into it.
		has(pick(g, "Bob", 5), "[Bob] [DBM] Maximum of surivors already playing.");
		// Picking one's own team again leaves it and frees a survivor place for the next pick.
		has(pick(g, "Carl", 5), "[Carl] [DBM] Survivor team unselected, you have no team selected.");
		has(pick(g, "Bob", 5), "[Bob] [DBM] You will start as Survivor");
		has(pick(g, "Carl", 3), "[Carl] [DBM] You will start as Killer");
		has(pick(g, "Carl", 3), "[Carl] [DBM] Killer team unselected, you have no team selected.");
		has(g.run("Bob /test"), "Survivors: Dan, Eve, Finn, Bob");
	}

	@Test
	void killerChoiceIsSavedAndShown() throws Exception {
		Game g = new Game();
		g.setupMap();
		// Chest slot 3 opens a menu whose slot 0 head leads to the killer list. Slot 0 there
		// equips the Trapper and prints its description, and the lore shows no killer until then.
		has(g.run("join Bob", "Bob hold 8", "Bob use", "Bob click 3", "status Bob", "Bob click 0", "status Bob", "Bob click 0"),
				"menu slot 0: ZOMBIE_HEAD x1 \"Choose your Killer\" [, you are currently playing, no killer]",
				"menu \"Choose your killer\"", "menu slot 1: RED_BED x1 \"Nurse\"",
				"[Bob] [DBM] Your equiped killer is now Trapper.", "[Bob] Trapper:", "[Bob]  Starts with 5 Traps");
		pick(g, "Bob", 3);
		has(g.run("Bob hold 8", "Bob use", "Bob click 3", "Bob click 0", "Bob click 1"), "[Bob] [DBM] You will play as Nurse.",
				"[Bob] Nurse:", "[Bob]  The Nurse has the ability to teleport");
		// The chosen killer must still appear in the lore after a restart, so the choice is stored
		// on disk.
		has(new Game(g.root).run("join Bob", "Bob hold 8", "Bob use", "Bob click 3", "status Bob"),
				"ZOMBIE_HEAD x1 \"Choose your Killer\" [, you are currently playing, Nurse]");
	}

	@Test
	void roundStartsWhenAllAreReady() throws Exception {
		Game g = new Game();
		g.setupMap();
		// The round runs on a restarted Game, so the map must be read back from locations.yml.
		g = new Game(g.root);
		String start = g.startRound(0, "Alice", "Bob");
		has(start, "[Bob] [DBM] The game starts in 3 seconds.", "[Bob] [DBM] The game starts in 2 seconds.",
				"[Bob] [DBM] The game starts in 1 second.", "[Alice] [DBM] The survivors have to kill 3 pigs");
		// Four of the ten generator points get a pig, all on the line x 10 to 28 where setupMap
		// placed them.
		assertEquals(4, g.pigs().size());
		assertEquals(4, found(g.run("entities"), "(\\d+) PIG .* at world (?:1[02468]|2[02468])\\.0 64\\.0 0\\.0").size());
		assertEquals(2, found(g.run("block 2 64 20", "block 4 64 20", "block 6 64 20", "block 8 64 20"),
				"(\\d) 64 20 ANCIENT_DEBRIS").size());
		// setupMap put the starts at x -10 to -18 on z -10, and both players must stand on one of
		// them.
		assertEquals(2, found(g.run("status Alice", "status Bob"), "at world (-1[02468])\\.0 64\\.0 -10\\.0").size());
		has(g.run("status Alice"), "slot 4: STRING x5 \"Traps\"");
	}

	@Test
	void readyAndStartNeedCompleteTeams() throws Exception {
		Game g = new Game();
		g.setupMap();
		g.run("join Bob", "op Bob");
		pick(g, "Bob", 5);
		// A lone survivor may still turn ready, but the start is refused for too few players.
		has(ready(g, "Bob"), "[Bob] [DBM] A minimum of 2 players is required to start the game.",
				"slot 4: GREEN_STAINED_GLASS_PANE x1 \"Ready\"");
		has(ready(g, "Bob"), "slot 4: RED_STAINED_GLASS_PANE x1 \"Not ready\"");
		g.run("join Carl");
		pick(g, "Carl", 5);
		ready(g, "Bob");
		// Two ready survivors without a killer must not start a countdown, even after 4 seconds.
		String out = ready(g, "Carl") + g.run("wait 4");
		has(out, "[Carl] [DBM] Nobody is playing killer.");
		assertFalse(out.contains("starts in"), out);
		g.run("join Dan");
		pick(g, "Dan", 3);
		// A killer-team player with no killer chosen is refused, and the pane stays red.
		has(ready(g, "Dan"), "[Dan] [DBM] You have to select a Killer befor being ready.", "RED_STAINED_GLASS_PANE");
		g.run("join Eve");
		// The op's /start fails because one player has no team; the non-op is refused outright.
		has(g.run("Bob /start", "Dan /start"), "[Eve] [DBM] Everbody have to choose a Team, befor the round can start.",
				"[Dan] [DBM] You are not allowed to do that.");
		pick(g, "Eve", 5);
		has(g.run("Bob /start", "wait 1"), "[Eve] [DBM] The game starts in 3 seconds.");
	}

	@Test
	void commandsStatsAndServerList() throws Exception {
		Game g = new Game();
		g.setupMap();
		// The stats file is written before a restart and keyed by the offline-mode UUID that
		// nameUUIDFromBytes gives for OfflinePlayer: plus the name.
		Files.writeString(new File(g.root, "plugins/DeadByMinecraft/stats.yml").toPath(), "player:\n  "
				+ UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes()) + ":\n    survivor:\n      played_rounds: 4\n      escapes: 1\n");
		g = new Game(g.root);
		String out = g.run("join Bob", "join Carl", "op Bob", "Bob /stats", "Carl /stats");
		// The escape rate is escapes over played rounds, so 1 of 4 gives 25.0%, and a player with
		// no entries shows 0.0%.
		has(out, "[Bob]   Played rounds: 4", "[Bob]   Escapes: 1 (25.0%)", "[Carl]   Escapes: 0 (0.0%)");
		assertFalse(out.contains("[Bob] /stats"), out);
		has(g.run("Bob /version", "Bob /new", "Bob /test", "ping"), "[Bob] [DBM] Version: 1.0",
				"[Bob] Healing other survivors by hiting them.", "[Bob] [DBM] State: LOBBY", "[ping] LOBBY 1.0 - 2/5 players");
		// Builder mode is for ops only: the non-op's stone is not placed, the op's is, and the
		// op's lobby items are taken away meanwhile.
		String b = g.run("Carl /builder", "give Carl STONE", "Carl hold 1", "Carl place 2 64 2", "Bob /builder", "give Bob STONE",
				"Bob hold 0", "Bob place 1 64 1", "status Bob", "block 1 64 1", "block 2 64 2");
		has(b, "[Bob] [DBM] Builder-Mode on.", "[block] 1 64 1 STONE", "[block] 2 64 2 AIR");
		assertFalse(b.contains("[Carl] [DBM] Builder") || b.contains("COMPASS"), b);
		has(g.run("Bob /builder", "status Bob"), "[Bob] [DBM] Builder-Mode off.", "slot 0: COMPASS", "slot 8: CHEST");
		g.run("quit Bob", "quit Carl");
		g.startRound(0, "Alice", "Bob");
		has(g.run("ping", "Alice /test"), "[ping] INGAME 1.0 - 2/5 players", "State: INGAME", "Killer: Alice", "Survivors: Bob");
	}
}
