// Stand-in for the Bukkit server API: where plug-ins register their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** Each @EventHandler method then gets the events of its parameter's type and subtypes, in the order registered. */
	void registerEvents(Listener listener, Plugin plugin);
}
