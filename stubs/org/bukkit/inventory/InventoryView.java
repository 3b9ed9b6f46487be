// Stand-in for the Bukkit server API: the inventory open on a player's screen.
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory topInventory;

	public InventoryView(Inventory topInventory) {
		this.topInventory = topInventory;
	}

	public Inventory getTopInventory() {
		return topInventory;
	}
}
