/*
 * Builds two chest menus on each call. The 54-slot gadgets menu shows fixed category items: boots,
 * a slime ball under Configs.BACK, and uncoloured leather leggings, chestplate and helmet. The
 * 27-slot boots menu shows a wear-off barrier and four boots. Each boot is swapped for a "not
 * available" barrier when the player lacks its permission. Display names come from Configs, except
 * three fixed German armour names.
 */
package de.calrevia.inventorys;

import de.calrevia.main.Configs;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class GadgetsInv {
	
	public static void openInv(Player p) {
		Inventory inv;
		inv = Bukkit.createInventory(p, 54, Configs.GADGETS);
		inv.clear();
		
		//Items welche belegen sind
		
		ItemStack shoes = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta shoes_im = shoes.getItemMeta();
		shoes_im.setDisplayName(Configs.SHOES);
		shoes.setItemMeta(shoes_im);
		
		ItemStack back = new ItemStack(Material.SLIME_BALL);
		ItemMeta back_im = back.getItemMeta();
		back_im.setDisplayName(Configs.BACK);
		back.setItemMeta(back_im);
		
		// The meta comes from the item factory and is cast to LeatherArmorMeta, then applied to a
		// new stack. No colour is set, so the piece keeps the default leather colour.
		LeatherArmorMeta legginss = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_LEGGINGS);
		legginss.setDisplayName("§5Hose");
		ItemStack leggins = new ItemStack(Material.LEATHER_LEGGINGS);
		leggins.setItemMeta(legginss);
		
		LeatherArmorMeta chestplates = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_CHESTPLATE);
		chestplates.setDisplayName("§5Brust");
		ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
		chestplate.setItemMeta(chestplates);
		
		LeatherArmorMeta helmets = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_HELMET);
		helmets.setDisplayName("§5Helm");
		ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
		helmet.setItemMeta(helmets);
		
		// Slots 13, 22, 31 and 40 form the middle column of rows 2 to 5, at 9 slots per row (40 =
		// 4*9+4). Helmet, chest, leggings and boots therefore stack as if worn. Slot 53 is the
		// last slot of the chest.
		inv.setItem(40, shoes);
		inv.setItem(53, back);
		
		inv.setItem(31, leggins);
		inv.setItem(22, chestplate);
		inv.setItem(13, helmet);
		
		p.openInventory(inv);
		
	}
	
	public static void openBootsInv(Player p) {
		Inventory inv;
		inv = Bukkit.createInventory(p, 27, Configs.SHOES);
		inv.clear();
		
		ItemStack bauernstiefel = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta im_bauernstiefel = bauernstiefel.getItemMeta();
		im_bauernstiefel.setDisplayName(Configs.FARMERBOOTS);
		bauernstiefel.setItemMeta(im_bauernstiefel);
		
		// The airwalker, speed and fly boots each get their own LeatherArmorMeta with a colour
		// (aqua, fuchsia, orange) so they look different. The farmer boots keep plain meta.
		LeatherArmorMeta airwalkers = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
		airwalkers.setDisplayName(Configs.AIRWALKER);
		airwalkers.setColor(Color.AQUA);
		ItemStack airwalker = new ItemStack(Material.LEATHER_BOOTS, 1, (short)0);
		airwalker.setItemMeta(airwalkers);
		
		LeatherArmorMeta speedbootss = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
		speedbootss.setDisplayName(Configs.SPEEDBOOTS);
		speedbootss.setColor(Color.FUCHSIA);
		ItemStack speedboots = new ItemStack(Material.LEATHER_BOOTS);
		speedboots.setItemMeta(speedbootss);
		
		ItemStack wearoff = new ItemStack(Material.BARRIER);
		ItemMeta im_wearoff = wearoff.getItemMeta();
		im_wearoff.setDisplayName(Configs.WEAROFF);
		wearoff.setItemMeta(im_wearoff);
		
		LeatherArmorMeta flys = (LeatherArmorMeta) Bukkit.getItemFactory().getItemMeta(Material.LEATHER_BOOTS);
		flys.setDisplayName(Configs.FLY);
		flys.setColor(Color.ORANGE);
		ItemStack fly = new ItemStack(Material.LEATHER_BOOTS);
		fly.setItemMeta(flys);
		
		// One barrier item stands in for every boot that the player has no permission for.
		ItemStack nicht = new ItemStack(Material.BARRIER);
		ItemMeta im_nicht = nicht.getItemMeta();
		im_nicht.setDisplayName(Configs.NOTAVAILABLE);
		nicht.setItemMeta(im_nicht);
		
		// The second row uses the odd slots 9 to 17, leaving a gap between items. The wear-off
		// barrier always appears, whatever the player's permissions.
		inv.setItem(9, wearoff);
		// Each boot has its own permission node, so a player may see any mix of boots and
		// barriers. For example, holding only system.boots.fly shows barriers in slots 11, 13 and
		// 15 and the fly boots in slot 17.
		if(p.hasPermission("system.boots.bauernstiefel")) {
			inv.setItem(11, bauernstiefel);
		} else {
			inv.setItem(11, nicht);
		}
		if(p.hasPermission("system.boots.airwalker")) {
			inv.setItem(13, airwalker);
		} else {
			inv.setItem(13, nicht);
		}
		if(p.hasPermission("system.boots.speed")) {
			inv.setItem(15, speedboots);
		} else {
			inv.setItem(15, nicht);
		}
		if(p.hasPermission("system.boots.fly")) {
			inv.setItem(17, fly);
		} else {
			inv.setItem(17, nicht);
		}
		
		p.openInventory(inv);
		
	}

}
