/*
 * Replaces normal chat with a rank-formatted broadcast. The first permission held, checked in the
 * order system.owner, admin, mod and sup, picks a format from RankDisplayNames.yml, with
 * Player.Chat as the fallback.
 */
package de.calrevia.listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {
	
	// Chat that another listener cancelled, such as a banned word, is left alone.
	@EventHandler(ignoreCancelled = true)
	public void onChat(PlayerChatEvent e) {
		// The file is read again on every message, so changes to the formats apply without a
		// restart.
		File file = new File("plugins/Lobby/RankDisplayNames.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Player p = e.getPlayer();
		if(p.hasPermission("system.owner")) {
			// %Player% becomes the sender's name and the raw message is appended: the format "[O]
			// %Player%: " with player abc and message hi gives "[O] abc: hi".
			String message = cfg.getString("Owner.Chat").replace("%Player%", e.getPlayer().getName())
			+ e.getMessage();
			Bukkit.broadcastMessage(message);
			// Cancelling after the broadcast suppresses the default chat line, so each message
			// appears once, in the rank format.
			e.setCancelled(true);
		} else if(p.hasPermission("system.admin")) {
			String message = cfg.getString("Admin.Chat").replace("%Player%", e.getPlayer().getName())
			+ e.getMessage();
			Bukkit.broadcastMessage(message);
			e.setCancelled(true);
		} else if(p.hasPermission("system.mod")) {
			String message = cfg.getString("Mod.Chat").replace("%Player%", e.getPlayer().getName())
			+ e.getMessage();
			Bukkit.broadcastMessage(message);
			e.setCancelled(true);
		} else if(p.hasPermission("system.sup")) {
			String message = cfg.getString("Sup.Chat").replace("%Player%", e.getPlayer().getName())
			+ e.getMessage();
			Bukkit.broadcastMessage(message);
			e.setCancelled(true);
		} else {
			String message = cfg.getString("Player.Chat").replace("%Player%", e.getPlayer().getName())
			+ e.getMessage();
			Bukkit.broadcastMessage(message);
			e.setCancelled(true);
		}
	}
}
