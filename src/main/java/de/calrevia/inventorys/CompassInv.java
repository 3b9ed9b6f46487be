/*
 * Builds and opens a 27-slot navigator chest for a player from plugins/Lobby/ItemSlots.yml. The
 * Spawn and Close items are built directly with an ItemStack and its meta, and Item1 to Item4 come
 * from ItemManager.create. Each config entry supplies a type, a name and a slot. The file is read
 * again on every open, so changed slots and names apply the next time the menu opens.
 */
package de.calrevia.inventorys;

import de.calrevia.main.Configs;
import de.calrevia.main.ItemManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CompassInv {
	
	public static void openInv(Player p) {
		File file = new File("plugins/Lobby/ItemSlots.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Inventory inv;
		// The player is the holder and Configs.NAVIGATOR is the title. A 27-slot chest accepts
		// slot values 0 to 26 from the config.
		inv = Bukkit.createInventory(p, 27, Configs.NAVIGATOR);
		inv.clear();
		
		// The type is a numeric item id read with getInt, which returns 0 when the key is missing.
		ItemStack spawn = new ItemStack(cfg.getInt("Spawn.type"));
		ItemMeta im_spawn = spawn.getItemMeta();
		im_spawn.setDisplayName(cfg.getString("Spawn.name"));
		spawn.setItemMeta(im_spawn);
		
		ItemStack close = new ItemStack(cfg.getInt("Close.type"));
		ItemMeta im_close = close.getItemMeta();
		im_close.setDisplayName(cfg.getString("Close.name"));
		close.setItemMeta(im_close);
		
		ItemStack item1 = ItemManager.create(cfg.getInt("Item1.type"), cfg.getString("Item1.name"));
		ItemStack item2 = ItemManager.create(cfg.getInt("Item2.type"), cfg.getString("Item2.name"));
		ItemStack item3 = ItemManager.create(cfg.getInt("Item3.type"), cfg.getString("Item3.name"));
		ItemStack item4 = ItemManager.create(cfg.getInt("Item4.type"), cfg.getString("Item4.name"));
		
		// An Item slot set to the spawn or close slot replaces that item, since the configured items
		// are placed after them.
		inv.setItem(cfg.getInt("Spawn.slot"), spawn);
		inv.setItem(cfg.getInt("Close.slot"), close);
		
		inv.setItem(cfg.getInt("Item1.slot"), item1);
		inv.setItem(cfg.getInt("Item2.slot"), item2);
		inv.setItem(cfg.getInt("Item3.slot"), item3);
		inv.setItem(cfg.getInt("Item4.slot"), item4);
		
		// The chest is opened only after every slot is filled, so the player sees the finished
		// layout.
		p.openInventory(inv);
		
	}

}
