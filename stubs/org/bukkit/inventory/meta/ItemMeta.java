// Stand-in for the Bukkit server API: what an item carries beside its material.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	void setDisplayName(String name);

	/** Null when the item has no name of its own. */
	String getDisplayName();
}
