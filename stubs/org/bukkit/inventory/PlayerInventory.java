// Stand-in for the Bukkit server API: a player's own inventory, with the boots it wears.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	/** Null when it wears none. */
	ItemStack getBoots();

	/** Null or air takes the boots off. */
	void setBoots(ItemStack boots);
}
