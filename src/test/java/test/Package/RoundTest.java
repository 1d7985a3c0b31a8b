/*
 * Plays whole rounds end to end through a Game harness and checks the text that players were sent.
 * Each test sets up a map and starts a round with Alice as the killer and the named survivors. It
 * then feeds scripted lines to run, such as "Bob hit <pig>", "wait 15" or "status Bob", and
 * searches the returned output. Each output line carries the receiving player's name in brackets,
 * so has can tell who got a message. Between some killer hits the tests wait in real time with
 * Thread.sleep, while "wait" lines are a step inside the script.
 */
package test.Package;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class RoundTest {

	/**
	 * Alice is always the killer; killer picks her kind, 0 in most tests and 1 in nurseBlinks.
	 */
	private static Game round(int killer, String... survivors) throws Exception {
		Game g = new Game();
		g.setupMap();
		g.startRound(killer, "Alice", survivors);
		return g;
	}

	/**
	 * All n identical lines go through one run call, so the output of every hit comes back as one
	 * string.
	 */
	private static String hits(Game g, String s, String pig, int n) {
		String[] lines = new String[n];
		Arrays.fill(lines, s + " hit " + pig);
		return g.run(lines);
	}

	/** s hits the pigs one after another until all needed are repaired; what it printed. */
	private static String repairAll(Game g, String s) {
		String out = "";
		for (String pig : g.pigs()) {
			// Each pig gets batches of ceil(health) hits, e.g. 49 hits at health 49, until it
			// reaches 0 or the all-repaired message is in the output, with at most 10 batches per
			// pig.
			for (int k = 0; k < 10 && g.health(pig) > 0 && !out.contains("All generators"); k++) {
				out += hits(g, s, pig, (int) Math.ceil(g.health(pig)));
			}
		}
		return out;
	}

	/** Downs s with no wait: he walks into a trap of the Trapper Alice at X 64 9 (injured), then she hits him. */
	private static String down(Game g, String s, int x) {
		// Each call places a fresh trap, so a test that downs several survivors passes a different
		// X each time (0, then 2).
		return g.run("Alice hold 4", "Alice place " + x + " 64 9", s + " move " + x + " 64 9", "Alice hit " + s);
	}

	private static String stats(Game g) throws Exception {
		// The plugin's counters are read back as YAML text, e.g. "unhooks: 2".
		return Files.readString(new File(g.root, "plugins/DeadByMinecraft/stats.yml").toPath());
	}

	private static void has(String out, String... parts) {
		for (String p : parts) {
			// On failure the message shows the whole output that was searched.
			assertTrue(out.contains(p), p + " not in:\n" + out);
		}
	}

	@Test
	void generatorsAreRepaired() throws Exception {
		Game g = round(0, "Bob");
		List<String> pigs = g.pigs();
		g.run("Bob hit " + pigs.get(0), "Alice hit " + pigs.get(0));
		// A survivor hit takes a pig from 50 to 49; the killer's hit leaves it there.
		assertEquals(49, g.health(pigs.get(0)));
		boolean healed = false;
		// Bob hits pigs 0, 1 and 2 (40 tries each, i / 40) until one hit raises health instead of
		// lowering it; the raise must be 5 capped at 50, e.g. 44 becomes 49.
		for (int i = 0; i < 120 && !healed; i++) {
			String pig = pigs.get(i / 40);
			double h = g.health(pig);
			g.run("Bob hit " + pig, "wait 0.05");
			healed = g.health(pig) > h;
			if (healed) {
				assertEquals(Math.min(50, h + 5), g.health(pig));
			}
		}
		assertTrue(healed);
		Thread.sleep(800);
		// Fifty hits on the fourth, untouched pig complete the first of the three generators that
		// are needed.
		has(hits(g, "Bob", pigs.get(3), 50), "[Bob] [DBM] Generator 1 got repaired.");
		has(g.run("status Bob"), "Generators [1 / 3]");
		has(repairAll(g, "Bob"), "[Alice] [DBM] Generator 2 got repaired.",
				"[Bob] [DBM] All generators got repaired, go to an exit and escape.",
				"[Alice] [DBM] All generators got repaired, dont let them go!");
		has(g.run("status Alice"), "Generators [3 / 3]");
		// Once all are repaired, a further survivor hit leaves the pig's health unchanged.
		String last = g.pigs().get(0);
		double h = g.health(last);
		g.run("Bob hit " + last);
		assertEquals(h, g.health(last));
	}

	@Test
	void killerInjuresDownsAndMisses() throws Exception {
		Game g = round(0, "Bob", "Carl");
		// A swing that hits nobody slows Alice for 2.5 s, so she sleeps 2.6 s before the next hit.
		has(g.run("Alice swing", "status Alice"), "SLOW 2 2.5s");
		Thread.sleep(2600);
		has(g.run("Alice hit Bob", "status Bob"), "health 10.0/20.0", "SPEED 1");
		// A second hit right after the first leaves Bob at 10/20, and his speed boost is already
		// gone.
		has(g.run("Alice hit Bob", "status Bob"), "health 10.0/20.0, walk speed 0.2,");
		Thread.sleep(3100);
		has(g.run("Alice hit Bob", "status Bob"), "[Alice] [DBM] You downed the survivor Bob!", "walk speed 0.0");
		Thread.sleep(3100);
		// Right after the down Alice counts as carrying, so her hit on Carl is refused and he
		// stays at full health.
		has(g.run("Alice hit Carl", "status Carl"),
				"[Alice] [DBM] Attacking someone else while carring is not possable.", "health 20.0/20.0");
	}

	@Test
	void hookUnhookAndDeathOnHook() throws Exception {
		Game g = round(0, "Bob", "Carl", "Dan");
		String pig = g.pigs().get(0);
		has(g.run("Carl rightclick 5 64 5"), "[Carl] [DBM] Nobody on this hook.");
		// The killer clicking an empty hook gets no hook message.
		assertFalse(g.run("Alice rightclick 5 64 5").contains("hooked"));
		down(g, "Bob", 0);
		// The hooked survivor is moved onto the hook's block centre, frozen and made to glow.
		has(g.run("Alice rightclick 5 64 5", "status Bob"), "[Carl] [DBM] The survivor Bob got hooked!",
				"Bob at world 5.5 65.0 5.5", "walk speed 0.0", "GLOWING");
		g.run("Bob hit " + pig);
		// A hooked survivor's hit leaves the pig at 50.
		assertEquals(50, g.health(pig));
		String out = g.run("Carl rightclick 5 64 5", "status Bob");
		has(out, "[Bob] [DBM] The survivor Bob got unhooked by Carl.", "health 10.0/20.0, walk speed 0.2,");
		assertFalse(out.contains("GLOWING"), out);
		Thread.sleep(3100);
		g.run("Alice hit Bob", "Alice rightclick 5 64 5", "Carl rightclick 5 64 5");
		Thread.sleep(3100);
		// the third hook kills him at once, while others are alive
		out = g.run("Alice hit Bob", "Alice rightclick 5 64 5", "wait 56", "status Bob");
		has(out, "[Carl] [DBM] The survivor Bob died on the hook.", "SPECTATOR");
		assertFalse(out.contains("got hooked") || out.contains("will die") || out.contains("GLOWING"), out);
		Thread.sleep(3100);
		down(g, "Carl", 2);
		// With Bob dead, Carl's hook counts down aloud at 30, 15 and 5 seconds before he dies, all
		// within the 56 s wait.
		has(g.run("Alice rightclick 5 64 5", "wait 56"), "[Dan] [DBM] The survivor Carl will die in 30 seconds",
				"[Dan] [DBM] The survivor Carl will die in 15 seconds",
				"[Dan] [DBM] The survivor Carl will die in 5 seconds", "[Dan] [DBM] The survivor Carl died!");
		has(g.run("quit Alice"), "[Dan] [DBM] Game is over, the survivors won the game.");
		// Both unhooks were done by Carl, Bob's after his first and his second hook.
		has(stats(g), "unhooks: 2");
	}

	@Test
	void survivorHealsInjuredSurvivor() throws Exception {
		Game g = round(0, "Bob", "Carl");
		String pig = g.pigs().get(0);
		// Hitting an uninjured survivor starts no heal.
		assertFalse(g.run("Carl hit Bob").contains("healed"));
		has(g.run("Alice hit Bob", "Carl hit Bob", "status Bob"), "[Bob] [DBM] You are getting healed for 15 seconds.",
				"health 10.0/20.0", "SLOW 1 15.0s");
		g.run("Bob hit " + pig);
		// A survivor who is being healed can't damage a pig.
		assertEquals(50, g.health(pig));
		has(g.run("wait 15", "status Bob"), "[Bob] [DBM] You are healthy again.", "health 20.0/20.0");
		g.run("Bob hit " + pig);
		// Once healed, his hits work again: 50 goes to 49.
		assertEquals(49, g.health(pig));
		// a heal that a down cuts short leaves him downed
		g.run("Alice hold 4", "Alice place 0 64 9", "Bob move 0 64 9", "Carl hit Bob");
		Thread.sleep(3100);
		String out = g.run("Alice hit Bob", "wait 15", "status Bob");
		has(out, "You downed the survivor Bob!", "health 1.0/20.0");
		assertFalse(out.contains("healthy again"), out);
	}

	@Test
	void palletDropsBreaksAndStandsAgain() throws Exception {
		Game g = round(0, "Bob", "Carl");
		// The pallet block is OAK_FENCE while standing; the killer's click leaves it so, and a
		// survivor's click drops it as COBWEB.
		has(g.run("Alice rightclick 3 64 3", "block 3 64 3"), "OAK_FENCE");
		has(g.run("Bob rightclick 3 64 3", "block 3 64 3"), "COBWEB");
		// Standing in the dropped pallet gives SPEED 15.
		has(g.run("Bob move 3 64 3", "status Bob"), "SPEED 15");
		// another survivor's move leaves Bob's web speed to end when he walks out
		assertFalse(g.run("Carl move 0 64 -5", "Bob move 3 64 4", "status Bob").contains("SPEED"));
		// The killer can't break a hook block.
		has(g.run("Alice break 5 64 5", "block 5 64 5"), "TRIPWIRE_HOOK");
		// Breaking a dropped pallet costs the killer SLOW 2 for 3 s.
		has(g.run("Alice break 3 64 3", "status Alice", "block 3 64 3"), "SLOW 2 3.0s", "3 64 3 AIR");
		// Round end puts the pallet back up.
		has(g.run("quit Alice", "block 3 64 3"), "survivors won the game.", "3 64 3 OAK_FENCE");
	}

	@Test
	void escapeAndRoundEnd() throws Exception {
		Game g = round(0, "Bob", "Carl");
		String esc = null;
		for (int x = 2; x <= 8; x += 2) {
			// The exit is an ANCIENT_DEBRIS block at X 2, 4, 6 or 8 on Z 20; the last match is
			// kept.
			if (g.run("block " + x + " 64 20").contains("ANCIENT_DEBRIS")) {
				esc = x + " 64 20";
			}
		}
		has(g.run("Bob rightclick " + esc), "[Bob] [DBM] You have to repair the generators first.");
		repairAll(g, "Bob");
		has(g.run("Bob rightclick " + esc, "status Bob"), "[Carl] [DBM] The survivor Bob escaped!", "SPECTATOR");
		// Carl is the last one left, so his first hook kills him and the killer wins.
		String out = down(g, "Carl", 0) + g.run("Alice rightclick 5 64 5");
		has(out, "[Alice] [DBM] The survivor Carl died!", "[Bob] [DBM] Game is over, the killer has won the game.");
		has(stats(g), "escapes: 1", "generators_completed: 4", "hooks: 1", "kills: 1");
		has(g.run("wait 20"), "[Bob] [DBM] The Game restarts in 10 seconds.", "The Game restarts in 1 seconds.");
		// One more second after the 10-second countdown creates a new lobby.
		out = g.run("wait 1");
		has(out, "A new Lobby was created");
	}

	@Test
	void trapperTraps() throws Exception {
		Game g = round(0, "Bob");
		// Each placed trap takes one STRING from slot 4.
		has(g.run("Alice hold 4", "Alice place 0 64 5", "block 0 64 5", "status Alice"), "0 64 5 TRIPWIRE",
				"slot 4: STRING x4");
		// The trap injures Bob, slows him and is used up.
		has(g.run("Bob move 0 64 5", "status Bob", "block 0 64 5"), "health 10.0/20.0", "SLOW 4 5.0s", "0 64 5 AIR");
		has(g.run("wait 30", "block 0 64 5"), "0 64 5 TRIPWIRE");
		// A second trap while injured slows Bob for 10 s but takes no more health.
		has(g.run("Bob move 0 64 6", "Bob move 0 64 5", "status Bob"), "health 10.0/20.0, walk speed 0.2,",
				"SLOW 4 10.0s");
		// A survivor can break a trap and gets slowed for it.
		has(g.run("Alice place 2 64 5", "Bob break 2 64 5", "block 2 64 5", "status Bob"), "2 64 5 AIR", "SLOW 3 4.0s");
		// Her own pick-up returns the string: placed at 0, 2 and 4 leaves x2, so the break gives
		// x3.
		has(g.run("Alice place 4 64 5", "Alice break 4 64 5", "block 4 64 5", "status Alice"), "4 64 5 AIR",
				"slot 4: STRING x3");
		// After the killer quits, no trap comes back, not even the used one at X 0.
		has(g.run("Alice place 6 64 5", "quit Alice", "wait 30", "block 0 64 5", "block 2 64 5", "block 6 64 5"),
				"0 64 5 AIR", "2 64 5 AIR", "6 64 5 AIR");
	}

	@Test
	void nurseBlinks() throws Exception {
		// Alice faces yaw 0, which in Minecraft looks toward +Z, and uses slot 4 twice half a
		// second apart; she lands 4 blocks along Z.
		String[] blink = { "Alice move 0 64 0 0", "Alice hold 4", "Alice use", "wait 0.5", "Alice use", "status Alice" };
		Game g = round(1, "Bob");
		has(g.run(blink), "Alice at world 0.0 64.0 4.0 ");
		// After the blink she is blinded and slowed.
		has(g.run("wait 2.1", "status Alice"), "BLINDNESS", "SLOW 2");
		has(g.run("wait 3", "Alice use"), "You can teleport again in");
		// a wall at head height there and one block east: she lands west of it
		g = round(1, "Bob");
		g.console.server.getWorld("world").setType(0, 65, 4, Material.STONE);
		g.console.server.getWorld("world").setType(1, 65, 4, Material.STONE);
		has(g.run(blink), "Alice at world -1.0 64.0 4.0 ");
	}

	@Test
	void chatInRound() throws Exception {
		Game g = round(0, "Bob", "Carl");
		String out = g.run("Alice say hi");
		// The killer's chat reaches no survivor, only a notice back to her.
		has(out, "[Alice] The survivors cant hear you!");
		assertFalse(out.contains("[Bob]"), out);
		out = g.run("Bob say yo");
		// Survivors read each other's chat, and the killer reads none of it.
		has(out, "[Bob] Bob: yo", "[Carl] Bob: yo");
		assertFalse(out.contains("[Alice]"), out);
	}
}
