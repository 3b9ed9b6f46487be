// Stand-in for the Bukkit server API: the meta of a skull.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	boolean setOwner(String owner);
}
