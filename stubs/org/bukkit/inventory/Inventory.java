// Stand-in for the Bukkit server API: slots of items under a title.
package org.bukkit.inventory;

public interface Inventory {
	void clear();

	/** Null or air empties the slot. */
	void setItem(int slot, ItemStack item);

	String getTitle();
}
