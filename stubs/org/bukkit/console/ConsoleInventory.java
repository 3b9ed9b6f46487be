// Stand-in for the Bukkit server: an inventory of slots; a player's own one also holds its boots.
package org.bukkit.console;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class ConsoleInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String title;
	private ItemStack boots;

	public ConsoleInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		items[slot] = isEmpty(item) ? null : item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getBoots() {
		return boots;
	}

	@Override
	public void setBoots(ItemStack boots) {
		this.boots = isEmpty(boots) ? null : boots;
	}

	private static boolean isEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}

	/** An item by its display name, or by its material when it has none. */
	static String name(ItemStack item) {
		if (item == null) {
			return "none";
		}
		ItemMeta meta = item.getItemMeta();
		return meta != null && meta.getDisplayName() != null ? meta.getDisplayName() : item.getType().name();
	}

	/** The filled slots, as "slot=name". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(text.length() == 0 ? "" : ", ").append(slot).append('=').append(name(items[slot]));
			}
		}
		return text.toString();
	}
}
