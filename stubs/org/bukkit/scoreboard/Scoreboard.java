// Stand-in for the Bukkit server API: the objectives a player sees.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria);
}
