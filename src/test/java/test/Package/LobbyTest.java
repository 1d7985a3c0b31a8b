package test.Package;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LobbyTest {

	@Test
	void roundStartsWhenAllAreReady() throws Exception {
		Game g = new Game();
		g.setupMap();
		String start = g.startRound(0, "Alice", "Bob");
		assertTrue(start.contains("[Bob] [DBM] The game starts in 1 second."), start);
		assertTrue(start.contains("The survivors have to kill 3 pigs"), start);
		assertEquals(4, g.pigs().size());
		assertTrue(g.run("status Alice").contains("slot 4: STRING x5 \"Traps\""));
	}
}
