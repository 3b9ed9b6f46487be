// Stand-in for the Bukkit server API: a list of entries with scores, shown in one slot; the sidebar shows the entries by score, highest first.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String name);

	Score getScore(String entry);
}
