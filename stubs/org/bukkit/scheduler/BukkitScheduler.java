// Stand-in for the Bukkit server API: runs tasks as ticks pass (20 a second).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task once, when that many ticks have passed. */
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
