// Stand-in for the Bukkit server API: makes the meta of a material.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {
	/** A LeatherArmorMeta for leather armour, a SkullMeta for skulls, null for air. */
	ItemMeta getItemMeta(Material material);
}
