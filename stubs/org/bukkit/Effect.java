// Stand-in for the Bukkit server API: the visual effects the plug-in plays; a console shows none.
package org.bukkit;

public enum Effect {
	CLOUD, SMOKE, HAPPY_VILLAGER
}
