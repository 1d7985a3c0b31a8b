// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit;

public final class GameRule<T> {
	public static final GameRule<Boolean> DO_DAYLIGHT_CYCLE = new GameRule<>("doDaylightCycle");
	public static final GameRule<Integer> RANDOM_TICK_SPEED = new GameRule<>("randomTickSpeed");

	private final String name;

	private GameRule(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
