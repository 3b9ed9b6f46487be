/*
 * Handles clicks in the lobby's three menus, which it tells apart by inventory title. The
 * navigator teleports the player to the spawn or to numbered warps. The gadgets menu opens the
 * boots menu or closes. The boots menu equips or removes cosmetic boots. Clicked items are matched
 * by display name against Configs constants or names from ItemSlots.yml, and clicks in any other
 * inventory are left alone.
 */
package de.calrevia.listener;

import de.calrevia.inventorys.GadgetsInv;
import de.calrevia.main.Configs;
import de.calrevia.main.Warp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class InventoryInteract implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// Both YAML files are loaded on every click in any inventory, so edits to slot names and
		// warps apply at once.
		Player p = (Player)e.getWhoClicked();
		File itemSlotsFile = new File("plugins/Lobby/ItemSlots.yml");
		YamlConfiguration itemSlotsCfg = YamlConfiguration.loadConfiguration(itemSlotsFile);
		File warpsFile = new File("plugins/Lobby/warps.yml");
		YamlConfiguration warpsCfg = YamlConfiguration.loadConfiguration(warpsFile);
		// The catch drops any exception thrown inside, for example by an item with no meta; a
		// cancel that already ran still stands.
		try{
			// Titles are compared ignoring case, so any inventory whose title equals a menu title
			// is handled as that menu.
			if(e.getInventory().getTitle().equalsIgnoreCase(Configs.NAVIGATOR)) {
				// The click is cancelled before the item checks, so even a click that matches
				// nothing cannot move an item.
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Spawn.name"))) {
					File file = new File("plugins/Lobby/warps.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					// The spawn is read field by field from warps.yml. Yaw and pitch go through
					// getInt, so fractions are cut off: a stored yaw of 90.7 becomes 90.
					World w = Bukkit.getWorld(cfg.getString("Spawn.World"));
					double x = cfg.getDouble("Spawn.X");
					double y = cfg.getDouble("Spawn.Y");
					double z = cfg.getDouble("Spawn.Z");
					int yaw = cfg.getInt("Spawn.Yaw");
					int pitch = cfg.getInt("Spawn.Pitch");
					Location loc = new Location(w, x, y, z, yaw, pitch);
					// Unlike the numbered warps, the spawn teleport leaves the menu open and plays
					// no sound.
					e.getWhoClicked().teleport(loc);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Close.name"))) {
					e.getWhoClicked().closeInventory();
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Item1.name"))) {
					// A warp counts as set when its World key exists, and Warp.getLocation is
					// called only after that check.
					if(warpsCfg.getString("1.World") == null) {
						p.sendMessage(Configs.WARPNOTSET);
						p.closeInventory();
					} else {
						e.getWhoClicked().teleport(Warp.getLocation("1"));
						e.getWhoClicked().closeInventory();
						p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					}
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Item2.name"))) {
					if(warpsCfg.getString("2.World") == null) {
						p.sendMessage(Configs.WARPNOTSET);
						p.closeInventory();
					} else {
						e.getWhoClicked().teleport(Warp.getLocation("2"));
						e.getWhoClicked().closeInventory();
						p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					}
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Item3.name"))) {
					if(warpsCfg.getString("3.World") == null) {
						p.sendMessage(Configs.WARPNOTSET);
						p.closeInventory();
					} else {
						// Warps 3 and 4 close the menu before teleporting, while 1 and 2 teleport
						// first. Either way the menu ends up closed and the sound plays at the new
						// location.
						e.getWhoClicked().closeInventory();
						e.getWhoClicked().teleport(Warp.getLocation("3"));
						p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					}
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemSlotsCfg.getString("Item4.name"))) {
					// This is the same check with the branches swapped: a present World key
					// teleports, a missing one sends WARPNOTSET.
					if(warpsCfg.getString("4.World") != null) {
						e.getWhoClicked().closeInventory();
						e.getWhoClicked().teleport(Warp.getLocation("4"));
						p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					} else {
						p.sendMessage(Configs.WARPNOTSET);
						p.closeInventory();
					}
				}
			} else if(e.getInventory().getTitle().equalsIgnoreCase(Configs.GADGETS)) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.SHOES)) {
					// The boots menu replaces the gadgets view, and clicks there go to the SHOES
					// branch below.
					GadgetsInv.openBootsInv((Player)e.getWhoClicked());
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.BACK)) {
					e.getWhoClicked().closeInventory();
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
				}
			}else if(e.getInventory().getTitle().equalsIgnoreCase(Configs.SHOES)) {
				e.setCancelled(true);
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.FARMERBOOTS)) {
					// Farmer boots keep the default leather color; the other boots take
					// LeatherArmorMeta from the item factory so that a color can be set.
					ItemStack i = new ItemStack(Material.LEATHER_BOOTS);
					ItemMeta im = i.getItemMeta();
					im.setDisplayName(Configs.FARMERBOOTS);
					i.setItemMeta(im);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					e.getWhoClicked().getInventory().setBoots(i);
					e.getWhoClicked().closeInventory();
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.AIRWALKER)) {
					LeatherArmorMeta meta = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
					meta.setDisplayName(Configs.AIRWALKER);
					meta.setColor(Color.AQUA);
					// The amount 1 and damage 0 give the same stack as the one-argument
					// constructor used for the other boots.
					ItemStack i = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
					i.setItemMeta(meta);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					e.getWhoClicked().getInventory().setBoots(i);
					e.getWhoClicked().closeInventory();
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.SPEEDBOOTS)) {
					LeatherArmorMeta meta = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
					meta.setDisplayName(Configs.SPEEDBOOTS);
					meta.setColor(Color.FUCHSIA);
					ItemStack i = new ItemStack(Material.LEATHER_BOOTS);
					i.setItemMeta(meta);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					e.getWhoClicked().getInventory().setBoots(i);
					e.getWhoClicked().closeInventory();
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.FLY)) {
					LeatherArmorMeta meta = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
					meta.setDisplayName(Configs.FLY);
					meta.setColor(Color.ORANGE);
					ItemStack i = new ItemStack(Material.LEATHER_BOOTS);
					i.setItemMeta(meta);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					e.getWhoClicked().getInventory().setBoots(i);
					e.getWhoClicked().closeInventory();
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.WEAROFF)) {
					// Setting AIR empties the boots slot, taking off whatever boots were worn.
					ItemStack i = new ItemStack(Material.AIR);
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
					e.getWhoClicked().getInventory().setBoots(i);
					e.getWhoClicked().closeInventory();
				}
			}
		}catch (Exception ex) {
			
		}
	}
}
