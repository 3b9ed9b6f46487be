/*
 * Reacts to right-clicks with lobby items: a named compass opens the navigator, a named chest
 * opens the gadgets menu, and a named blaze rod toggles whether the player sees others. The toggle
 * state is stored per player name in Hideplayers.yml, and the static name list gives each player a
 * two-second cooldown.
 */
package de.calrevia.listener;

import de.calrevia.inventorys.CompassInv;
import de.calrevia.inventorys.GadgetsInv;
import de.calrevia.inventorys.LobbyInv;
import de.calrevia.main.Configs;
import de.calrevia.main.Main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ItemInteract implements Listener {
	
	// Names of players currently on cooldown for the hide/show toggle
	public static ArrayList<String> list = new ArrayList<String>();
	
	@EventHandler
	public void onCompassClick(PlayerInteractEvent e) {
		try {
			// Only right clicks count. A click with an empty hand yields a null item, which ends
			// the handler through the catch.
			if((e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (e.getAction().equals(Action.RIGHT_CLICK_AIR))) {
				if(e.getItem().getType().equals(Material.COMPASS)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.NAVIGATOR)) {
						CompassInv.openInv(e.getPlayer());
					}
				} else if(e.getItem().getType().equals(Material.CHEST)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.GADGETS)) {
						GadgetsInv.openInv(e.getPlayer());
					}
				} else if(e.getItem().getType().equals(Material.BLAZE_ROD)) {
					// Either rod name starts the same toggle; which way it goes depends on the
					// stored state, not on the name clicked.
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.HIDEPLAYER) ||
						e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(Configs.SHOWPLAYER)) {
						if(!(list.contains(e.getPlayer().getName()))) {
							list.add(e.getPlayer().getName());
							// A duration of 10 ticks with amplifier 1 (level II) gives a
							// half-second flash of nausea and blindness.
							PotionEffect effect = new PotionEffect(PotionEffectType.CONFUSION, 10, 1);
							PotionEffect effect2 = new PotionEffect(PotionEffectType.BLINDNESS, 10, 1);
							e.getPlayer().addPotionEffect(effect);
							e.getPlayer().addPotionEffect(effect2);
							e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHICKEN_EGG_POP, 20, 1);
							File file = new File("plugins/Lobby/Hideplayers.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// A stored true means others are hidden. True shows everyone and
							// stores false, false hides everyone and stores true, and a missing
							// name hides everyone and stores true without sending a title.
							if(cfg.contains(e.getPlayer().getName())) {
								if(cfg.getBoolean(e.getPlayer().getName())) {
									for(Player p : Bukkit.getOnlinePlayers()) {
										e.getPlayer().showPlayer(p);
										e.getPlayer().sendTitle("", Configs.SHOWPLAYER_MESSAGE);
										cfg.set(e.getPlayer().getName(), false);
										LobbyInv.getInv(e.getPlayer());
									}
								} else {
									for(Player p : Bukkit.getOnlinePlayers()) {
										e.getPlayer().hidePlayer(p);
										e.getPlayer().sendTitle("", Configs.HIDEPLAYER_MESSAGE);
										cfg.set(e.getPlayer().getName(), true);
										LobbyInv.getInv(e.getPlayer());
									}
								}
							} else {
								cfg.set(e.getPlayer().getName(), true);
								for(Player p : Bukkit.getOnlinePlayers()) {
									e.getPlayer().hidePlayer(p);
								}
								LobbyInv.getInv(e.getPlayer());
							}
							// Save failures are ignored, so visibility still changes for this
							// session even if the file keeps the old value.
							try {
								cfg.save(file);
							} catch (Exception ex) {
								
							}
							// 40 ticks is two seconds at 20 ticks per second. Until then the name
							// stays in list, and further clicks only get COOLDOWN.
							Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
								
								@Override
								public void run() {
									list.remove(e.getPlayer().getName());
								}
							}, 40);
						} else {
							e.getPlayer().sendMessage(Configs.COOLDOWN);
						}
					}
				}
			}
		} catch(Exception ex) {
			
		}
	}
}
