// Stand-in for the Bukkit server API: a stack of items with its meta (its display name and more).
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
	}

	/** By numeric id; an unknown id gives air. */
	public ItemStack(int type) {
		this(Material.getMaterial(type) == null ? Material.AIR : Material.getMaterial(type));
	}

	public Material getType() {
		return type;
	}

	/** Null for air. */
	public ItemMeta getItemMeta() {
		// Gives the stored meta itself, not a copy as Bukkit does.
		return meta != null ? meta : Bukkit.getItemFactory().getItemMeta(type);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
}
