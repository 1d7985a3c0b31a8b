/*
 * Checks perks end to end. play builds the map, lets each listed player join and pick perks from
 * the chest menu, then starts a round with the first player as the Trapper killer. Tests then
 * drive hits, hooks and waits and assert on chat lines, effects and entity health.
 */
package test.Package;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class PerkTest {

	/** Each choice "NAME MENU SLOT..." (menu 3 killer, 5 survivor perks) in the lobby, then Alice (Trapper) against the survivors. */
	private static Game play(String survivors, String... choices) throws Exception {
		Game g = new Game();
		g.setupMap();
		for (String c : choices) {
			String[] w = c.split(" ");
			// For "Alice 3 0 1" the clicks are 3, then 3 and 0, then 5 and 1: the killer menu,
			// perk 1 from slot 0, perk 2 from slot 1.
			g.run("join " + w[0], w[0] + " hold 8", w[0] + " use", w[0] + " click " + w[1]);
			for (int i = 2; i < w.length; i++) {
				g.run(w[0] + " click " + (i == 2 ? 3 : 5), w[0] + " click " + w[i]);
			}
		}
		g.startRound(0, "Alice", survivors.split(" "));
		return g;
	}

	private static String hits(Game g, String line, int n) {
		// All n copies run in one call, so the output of every hit comes back together.
		return g.run(Collections.nCopies(n, line).toArray(new String[0]));
	}

	private static void has(String out, String... parts) {
		for (String p : parts) {
			assertTrue(out.contains(p), p + " in " + out);
		}
	}

	/** The cooldown message, s seconds after the use (s - 1 once a millisecond passed). */
	private static void cooldown(String out, String who, int s) {
		// Both s and s - 1 are accepted, and (?s) lets .* cross line breaks.
		assertTrue(out.matches("(?s).*\\[" + who + "\\] Ability will be ready in (" + (s - 1) + "|" + s + ") second.*"), out);
	}

	@Test
	void perksChosenInLobbyShowInMenuAndEndTable() throws Exception {
		Game g = new Game();
		g.setupMap();
		has(g.run("join Alice", "Alice hold 8", "Alice use", "Alice click 3", "Alice click 3", "status Alice"),
				"menu \"Killer Perks\"", "menu slot 5: NAUTILUS_SHELL x1 \"Whispers\"");
		has(g.run("Alice click 5", "status Alice"), "menu \"Perks\"", "menu slot 3: NAUTILUS_SHELL x1 \"Perk 1\" [Whispers]",
				"menu slot 5: BONE_BLOCK x2 \"Perk 2\"");
		has(g.run("Alice click 5", "Alice click 2", "Alice click 3", "Alice click 0", "status Alice"),
				"menu slot 3: BLAZE_POWDER x1 \"Perk 1\" [Bloodlust]", "menu slot 5: PHANTOM_MEMBRANE x1 \"Perk 2\" [Bad Karma]");
		has(g.run("join Bob", "Bob hold 8", "Bob use", "Bob click 5", "Bob click 5", "Bob click 6", "status Bob"),
				"menu slot 3: BONE_BLOCK x1 \"Perk 1\"", "menu slot 5: QUARTZ x1 \"Perk 2\" [Look what I see]");
		g.startRound(0, "Alice", "Bob");
		// Quitting mid-round prints the end table, where a missing perk shows as -.
		has(g.run("quit Bob"), "[Bob] Alice  | Bloodlust / Bad Karma | Trapper", "[Alice] Bob  | - / Look what I see | Hooks 0");
		// the next lobby starts without perks
		has(g.run("wait 22", "join Alice", "Alice hold 8", "Alice use", "Alice click 3", "status Alice"),
				"menu slot 3: BONE_BLOCK x1 \"Perk 1\"", "menu slot 5: BONE_BLOCK x2 \"Perk 2\"");
	}

	@Test
	void killerPerksActInRound() throws Exception {
		Game g = play("Bob", "Alice 3 0 1");
		has(g.run("Alice hold 0", "Alice use", "status Alice"), "[Alice] [DBM] You used Bloodlust.", "SPEED 0 5.0s");
		cooldown(g.run("Alice use"), "Alice", 60);
		g.run("wait 5");
		// Fifty hits on one pig, whose default health is 50, set off Traitors, and every
		// survivor's noise shows as a firework.
		has(hits(g, "Bob hit " + g.pigs().get(0), 50) + g.run("status Alice", "entities"),
				"[Alice] [DBM] Traitors: every survivor made a noise.", "SPEED 1 5.0s", "FIREWORK");
		has(g.run("Alice swing", "status Alice"), "SLOW 2 2.5s");

		g = play("Bob", "Alice 3 3 4");
		// This perk pair shortens the stuns: 2.0 seconds after breaking the pallet and 1.5 after a
		// swing, against 2.5 before.
		has(g.run("Bob rightclick 3 64 3", "Alice break 3 64 3", "status Alice", "block 3 64 3"), "SLOW 2 2.0s", "AIR");
		has(g.run("wait 2", "Alice swing", "status Alice"), "SLOW 2 1.5s");

		g = play("Bob Carl", "Alice 3 2 5");
		has(g.run("wait 7"), "[Alice] [DBM] Whispers: 2 survivor(s) near you.");
		// Beyond 20 blocks nobody counts, and a count of zero sends no message.
		assertFalse(g.run("Bob move 100 64 0", "Carl move 100 64 0", "wait 7").contains("Whispers"));
		g.run("Alice hit Carl");
		Thread.sleep(3000);
		String hook = g.run("Alice hit Carl", "Alice rightclick 5 64 5");
		has(hook, "got hooked");
		// No generator is damaged yet, so Bad Karma stays silent.
		assertFalse(hook.contains("Bad Karma"), hook);
		String pig = g.pigs().get(1);
		hits(g, "Bob hit " + pig, 20);
		g.run("Bob rightclick 5 64 5");
		Thread.sleep(3000);
		has(g.run("Alice hit Carl", "Alice rightclick 5 64 5"), "[Alice] [DBM] Bad Karma: the most damaged generator gained 10 health.");
		// Twenty hits leave the pig at 30 and Bad Karma adds 10 to make 40, while an untouched pig
		// stays at 50.
		assertEquals(40, g.health(pig));
		assertEquals(50, g.health(g.pigs().get(0)));
	}

	@Test
	void survivorPerksActInRound() throws Exception {
		Game g = play("Bob Carl", "Bob 5 0 3", "Carl 5 1 2");
		has(g.run("Bob hold 0", "Bob use", "status Bob"), "[Bob] [DBM] You used Sprint Burst.", "SPEED 2 3.0s");
		cooldown(g.run("Bob use"), "Bob", 40);
		has(g.run("Bob hold 1", "Bob use", "wait 3", "Bob fall", "status Bob"), "[Bob] [DBM] Balanced Landing is ready.",
				"[Bob] [DBM] Balanced Landing got triggered.", "SPEED 2 3.0s");
		cooldown(g.run("Bob use"), "Bob", 40);
		String carl = g.run("status Carl");
		has(carl, "slot 0: RED_DYE x1 \"Self Care\"");
		assertFalse(carl.contains("slot 1:"), carl);
		// Self Care refuses an unhurt player; after one hit, at health 10, it starts the 15-second
		// heal with slowness.
		has(g.run("Carl hold 0", "Carl use", "Alice hit Carl", "Carl use", "status Carl"), "[Carl] [DBM] You are not injured.",
				"[Carl] [DBM] You are getting healed for 15 seconds.", "SLOW 1 15.0s", "health 10.0");
		has(g.run("wait 15", "status Carl"), "[Carl] [DBM] You are healthy again.", "health 20.0");

		g = play("Bob Carl", "Bob 5 4 5", "Carl 5 6 5");
		g.run("Alice hit Carl");
		Thread.sleep(3000);
		String hook = g.run("Alice hit Carl", "Alice rightclick 5 64 5", "status Alice", "status Bob");
		has(hook, "got hooked", "[Bob] [DBM] Look what I see: you can see the killer for 10 seconds.", "GLOWING 2 10.0s",
				"SPEED 0 5.0s");
		// Borrowed Time protects both the rescuer and the unhooked survivor.
		has(g.run("Bob rightclick 5 64 5"), "[Bob] [DBM] Borrowed Time: the killer can't hurt you for 10 seconds.",
				"[Carl] [DBM] Borrowed Time: the killer can't hurt you for 10 seconds.");
		Thread.sleep(3000);
		String hit = g.run("Alice hit Carl", "status Carl");
		has(hit, "health 10.0");
		assertFalse(hit.contains("downed"), hit);
		// Six seconds of wait fall short of the 10-second btDuration; the four at the end complete
		// it.
		assertFalse(g.run("wait 6").contains("is over"));
		String gens = "";
		for (String pig : g.pigs()) {
			gens += hits(g, "Bob hit " + pig, 50);
		}
		// Finishing every generator sets off Adrenalin, which heals the injured survivor and gives
		// both players speed.
		has(gens, "[Carl] [DBM] Adrenalin: you got healed and a speed boost.", "[Bob] [DBM] Adrenalin: you got a speed boost.");
		has(g.run("status Carl"), "health 20.0", "SPEED 1 5.0s");
		has(g.run("wait 4"), "[Bob] [DBM] Borrowed Time is over.", "[Carl] [DBM] Borrowed Time is over.");
	}
}
