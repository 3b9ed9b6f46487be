// Stand-in for the Bukkit server API: the sounds the plug-in plays; a console plays none.
package org.bukkit;

public enum Sound {
	CAT_HISS, LEVEL_UP, ENDERMAN_TELEPORT, CHICKEN_EGG_POP
}
