// Stand-in for the Bukkit server API: the score of one entry of an objective.
package org.bukkit.scoreboard;

public interface Score {
	void setScore(int score);
}
