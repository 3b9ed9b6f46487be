// Stand-in for the Bukkit server API: a player as one who holds an inventory.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity, InventoryHolder {
	PlayerInventory getInventory();

	GameMode getGameMode();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}
