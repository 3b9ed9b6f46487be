/*
 * Writes the spawn into the same warps.yml that also holds the warps, so it loads the whole file
 * first and saves it back with only the Spawn keys changed.
 */
package de.calrevia.commands;

import de.calrevia.main.Configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /setspawn: stores the sender's position as the spawn in plugins/Lobby/warps.yml under
 * "Spawn.World", "Spawn.X", "Spawn.Yaw" and so on, where Join and the navigator read it.
 */
public class LobbyCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		File file = new File("plugins/Lobby/warps.yml");
		// The file is read fresh on every call, so warps written by /setwarp since the last call
		// are kept when the file is saved again.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A sender that is not a player, such as the console, gets no reply at all.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("setspawn")) {
				if(p.hasPermission("system.setspawn")) {
					// The confirmation goes out before the save, so the player sees it even when
					// the write fails.
					p.sendMessage("§eThe Spawn was set");
					cfg.set("Spawn.World", p.getLocation().getWorld().getName());
					cfg.set("Spawn.X", p.getLocation().getX());
					cfg.set("Spawn.Y", p.getLocation().getY());
					cfg.set("Spawn.Z", p.getLocation().getZ());
					cfg.set("Spawn.Yaw", p.getLocation().getYaw());
					cfg.set("Spawn.Pitch", p.getLocation().getPitch());
					try {
						cfg.save(file);
					} catch (IOException e) {
						// A failed write is only printed to the error stream.
						e.printStackTrace();
					}
				} else {
					p.sendMessage(Configs.PERMISSION);
				}
			}
		}
		// Every path returns true, so the server never adds the usage line; CommandsTest checks
		// that no "/setspawn" echo reaches the player.
		return true;
	}

}
