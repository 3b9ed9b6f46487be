/*
 * Replaces the player's own inventory with the lobby hotbar: a compass navigator, a hide-player
 * rod, a gadgets chest and a friends head showing the player's own face. The rod's name depends on
 * the player's entry in plugins/Lobby/Hideplayers.yml, keyed by player name. The inventory is
 * cleared first, so only these items remain.
 */
package de.calrevia.inventorys;

import de.calrevia.main.Configs;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class LobbyInv {
	
	public static void getInv(Player p) {
		Inventory inv;
		inv = p.getInventory();
		// Clearing removes earlier contents, so items from elsewhere do not stay beside the lobby
		// items.
		inv.clear();
		
		ItemStack navigator = new ItemStack(Material.COMPASS);
		ItemMeta im_navigator = navigator.getItemMeta();
		im_navigator.setDisplayName(Configs.NAVIGATOR);
		navigator.setItemMeta(im_navigator);
		
		ItemStack gadgets = new ItemStack(Material.CHEST);
		ItemMeta im_gadgets = gadgets.getItemMeta();
		im_gadgets.setDisplayName(Configs.GADGETS);
		gadgets.setItemMeta(im_gadgets);
		
		File file = new File("plugins/Lobby/Hideplayers.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		ItemStack hideplayer = new ItemStack(Material.BLAZE_ROD);
		ItemMeta im_hideplayer = hideplayer.getItemMeta();
		// A stored true gives the HIDEPLAYER name and a stored false gives SHOWPLAYER. A player
		// with no entry is treated as true and gets an entry set to true in the loaded config.
		if(cfg.contains(p.getName())) {
			if(cfg.getBoolean(p.getName())) {
				im_hideplayer.setDisplayName(Configs.HIDEPLAYER);
			} else {
				im_hideplayer.setDisplayName(Configs.SHOWPLAYER);
			}
		} else {
			im_hideplayer.setDisplayName(Configs.HIDEPLAYER);
			cfg.set(p.getName(), true);
		}
		hideplayer.setItemMeta(im_hideplayer);
		
		ItemStack lobbys = new ItemStack(Material.ACACIA_DOOR);
		ItemMeta im_lobbys = lobbys.getItemMeta();
		im_lobbys.setDisplayName(Configs.LOBBYS);
		lobbys.setItemMeta(im_lobbys);
		
		// With its owner set to the player's name, the skull item shows that player's head.
		SkullMeta im_friends = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
		im_friends.setOwner(p.getName());
		im_friends.setDisplayName(Configs.FRIENDS);
		ItemStack friends = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		friends.setItemMeta(im_friends);
		
		// Slots 0 to 8 are the hotbar, so the navigator and hide-player rod sit at the left end
		// and the gadgets and friends items at the right.
		inv.setItem(0, navigator);
		inv.setItem(7, gadgets);
		inv.setItem(1, hideplayer);
		inv.setItem(8, friends);
		
	}

}
