/*
 * Handles the language command. With no argument it reports the language stored in
 * plugins/Lobby/config.yml. With one argument it stores EN or DE, reloads the messages through
 * Configs.loadLanguages, reports the result and writes the file back. The permission
 * system.language is checked first.
 */
package de.calrevia.commands;

import de.calrevia.main.Configs;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("language")) {
			if (sender.hasPermission("system.language")) {
				
				// The config is read from disk on every call, so edits made to the file while the
				// server runs are seen here.
				File file = new File("plugins/Lobby/config.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				cmd.tabComplete(sender, "test", args);
				
				if(args.length == 0) {
					sender.sendMessage("§7The Language has to be: " + "§cEN §7/ §cDE" + "\n§7Currently: " + "§c"  + cfg.getString("Language").toUpperCase());
				} else if(args.length == 1) {
					String language = args[0];
					if(language.equalsIgnoreCase("EN")) {
						// The argument is stored in the case the sender typed, for example "en",
						// and is upper-cased only when it is shown.
						cfg.set("Language", language);
					} else if(language.equalsIgnoreCase("DE")) {
						cfg.set("Language", language);
					}
					// An argument other than EN or DE keeps the stored language.
					Configs.loadLanguages(cfg.getString("Language"));
					sender.sendMessage("§7The Language was set to §c" + cfg.getString("Language").toUpperCase());
					try {
						cfg.save(file);
					} catch(Exception e) {
						
					}
				}
			} else {
				sender.sendMessage(Configs.PERMISSION);
			}	
		}
		// Returning true in every branch means Bukkit never prints the command's usage text.
		return true;
	}

}
