package test.Package;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Console;

/**
 * The server stand-in with the plugin's classes (target/classes) in a folder of its own, driven by console lines
 * as the README gives them; time runs without the pause.
 */
public class Game {
	public final File root;
	public final Console console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public Game() throws Exception {
		// Each new Game gets a fresh temporary folder, so tests never share plugin files.
		this(Files.createTempDirectory("dbm").toFile());
	}

	/** A server on the folder of an earlier one: a restart. */
	public Game(File root) throws Exception {
		// An earlier root reuses its plugin files, such as locations.yml and stats.yml; this is
		// how tests check what outlives a restart.
		this.root = root;
		console = new Console(root, new File("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8), false);
	}

	/** Runs the lines and returns what they printed. */
	public String run(String... lines) {
		// Only the output of these lines is returned; anything printed earlier is dropped.
		out.reset();
		for (String line : lines) {
			console.execute(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** The README's map: lobby, generators 1-10, escape blocks 1-4, starts 1-5, a hook at 5 64 5, a pallet at 3 64 3. */
	public void setupMap() {
		run("join Alice", "op Alice", "Alice /setlobby");
		for (int i = 1; i <= 10; i++) {
			// Generator i stands at x = 8 + 2i, so 10, 12, ... 28, all at y 64 and z 0.
			run("Alice move " + (8 + 2 * i) + " 64 0", "Alice /setgen " + i);
		}
		for (int i = 1; i <= 4; i++) {
			// Escape block i stands at x = 2i, so 2, 4, 6, 8, on z 20.
			run("Alice move " + (2 * i) + " 64 20", "Alice /setescapeloc " + i);
		}
		for (int i = 1; i <= 5; i++) {
			// Start i stands at x = -8 - 2i, so -10 down to -18, on z -10.
			run("Alice move " + (-8 - 2 * i) + " 64 -10", "Alice /setplayerstart " + i);
		}
		// Builder mode is switched on to place the hook and the pallet, then off again; Alice
		// quits so that the lobby is left empty.
		run("Alice /builder", "give Alice TRIPWIRE_HOOK", "give Alice OAK_FENCE", "Alice hold 0", "Alice place 5 64 5",
				"Alice hold 1", "Alice place 3 64 3", "Alice /builder", "quit Alice");
	}

	/** Joins the killer and the survivors, picks teams and the killer (slot 0 Trapper, 1 Nurse), all ready: returns the round's start output. */
	public String startRound(int killerSlot, String killer, String... survivors) {
		// Compass slot 3 picks the killer team; the chest in slot 8 leads to the killer list.
		run("join " + killer, "op " + killer, killer + " hold 0", killer + " use", killer + " click 3", killer + " hold 8",
				killer + " use", killer + " click 3", killer + " click 0", killer + " click " + killerSlot);
		for (String s : survivors) {
			run("join " + s, s + " hold 0", s + " use", s + " click 5");
		}
		run(killer + " hold 4", killer + " use");
		for (String s : survivors) {
			run(s + " hold 4", s + " use");
		}
		// Four seconds cover the three-second countdown.
		return run("wait 4");
	}

	/** The entity numbers of the generator pigs alive. */
	public List<String> pigs() {
		List<String> ids = new ArrayList<>();
		Matcher m = Pattern.compile("\\[entity\\] (\\d+) PIG").matcher(run("entities"));
		while (m.find()) {
			ids.add(m.group(1));
		}
		return ids;
	}

	/** The health of entity id, as "entities" shows it. */
	public double health(String id) {
		Matcher m = Pattern.compile("\\[entity\\] " + id + " .* health ([\\d.]+)/").matcher(run("entities"));
		// -1 means the entities list shows no line for that id.
		return m.find() ? Double.parseDouble(m.group(1)) : -1;
	}
}
