// Stand-in for the Bukkit server API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command of that name in plugin.yml. */
	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, no owner check.
		return Bukkit.getServer().getPluginCommand(name);
	}
}
