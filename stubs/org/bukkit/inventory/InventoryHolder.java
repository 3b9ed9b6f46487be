// Stand-in for the Bukkit server API: one who can own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
