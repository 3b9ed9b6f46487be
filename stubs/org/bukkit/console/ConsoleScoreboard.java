// Stand-in for the Bukkit server: a scoreboard whose sidebar the console can print.
package org.bukkit.console;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ConsoleScoreboard implements Scoreboard {
	private final List<ConsoleObjective> objectives = new ArrayList<ConsoleObjective>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		// Ignores name and criteria and adds a new objective on every call, while Bukkit throws
		// IllegalArgumentException when the name is already registered.
		ConsoleObjective objective = new ConsoleObjective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar's title and its lines, highest score first; "none" without a sidebar. */
	@Override
	public String toString() {
		for (ConsoleObjective objective : objectives) {
			if (objective.slot == DisplaySlot.SIDEBAR) {
				StringBuilder text = new StringBuilder(objective.displayName);
				List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(objective.scores.entrySet());
				lines.sort((a, b) -> b.getValue() - a.getValue());
				for (Map.Entry<String, Integer> line : lines) {
					text.append(" | ").append(line.getKey());
				}
				return text.toString();
			}
		}
		return "none";
	}

	private static class ConsoleObjective implements Objective {
		private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
		private DisplaySlot slot;
		private String displayName;

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public Score getScore(final String entry) {
			return score -> scores.put(entry, score);
		}
	}
}
