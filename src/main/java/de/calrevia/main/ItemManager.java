/*
 * Builds a single-item ItemStack from a numeric item type ID and sets its display name through the
 * item meta before returning it.
 */
package de.calrevia.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

	public static ItemStack create(int type, String name) {
		File file = new File("plugins/Lobby/ItemSlots.yml");
		YamlConfiguration.loadConfiguration(file);

		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);

		return item;
	}
}
