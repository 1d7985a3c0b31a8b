// Stand-in for the Bukkit API (stubs/, see README.md): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(String name) {
		this.name = name;
		displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	/** The entries from the highest score down, as a sidebar shows them. */
	public List<String> getLines() {
		List<Score> sorted = new ArrayList<>(scores.values());
		sorted.sort((a, b) -> b.getScore() - a.getScore());
		List<String> lines = new ArrayList<>();
		sorted.forEach(s -> lines.add(s.getEntry()));
		return lines;
	}
}
