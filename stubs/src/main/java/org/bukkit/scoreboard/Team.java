// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	private final String name;
	private final Set<String> entries = new LinkedHashSet<>();
	private NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addPlayer(Player player) {
		entries.add(player.getName());
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		nameTagVisibility = visibility;
	}

	@Override
	public String toString() {
		return "Team{" + name + "}";
	}
}
