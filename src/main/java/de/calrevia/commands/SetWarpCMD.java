/*
 * Saves a player's current position as one of four numbered warps in plugins/Lobby/warps.yml. The
 * sender must be a player with system.setwarp. Each warp is a section named by its number that
 * holds the world name, the coordinates, the yaw and the pitch, and the file is saved right after.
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

public class SetWarpCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		File file = new File("plugins/Lobby/warps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Senders that are not players, such as the console, get no reply and nothing is written.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("setwarp")) {
				if(p.hasPermission("system.setwarp")) {
					if(args.length == 1) {
						String warp = args[0];
						// Only "1" to "4" are accepted. Any other single argument, such as "5",
						// sends no message and leaves the file unchanged.
						if(warp.equalsIgnoreCase("1") || warp.equalsIgnoreCase("2") || warp.equalsIgnoreCase("3") || warp.equalsIgnoreCase("4")) {
							p.sendMessage("§eWarp " + warp + " was set");
							// Keys are built from the raw argument, so warp 2 is stored as
							// 2.World, 2.X, 2.Y, 2.Z, 2.Yaw and 2.Pitch.
							cfg.set(args[0] + ".World", p.getLocation().getWorld().getName());
							cfg.set(args[0] + ".X", p.getLocation().getX());
							cfg.set(args[0] + ".Y", p.getLocation().getY());
							cfg.set(args[0] + ".Z", p.getLocation().getZ());
							cfg.set(args[0] + ".Yaw", p.getLocation().getYaw());
							cfg.set(args[0] + ".Pitch", p.getLocation().getPitch());
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} else {
						// This usage hint is sent for zero arguments or for more than one.
						p.sendMessage("§c/setwarp [1-4] §7to set the warps");
					}
				} else {
					p.sendMessage(Configs.PERMISSION);
				}
			}
		}
		return true;
	}

}
