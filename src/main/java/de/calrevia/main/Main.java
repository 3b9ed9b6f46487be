/*
 * Acts as the plugin entry point. onEnable writes the default rank and item files, grants flight
 * to anyone already online, and fills config.yml with ServerName and Language defaults. It then
 * loads the chosen language, saves the file, stores the static instance, binds three command
 * executors and registers the listeners.
 */
package de.calrevia.main;

import de.calrevia.commands.LanguageCMD;
import de.calrevia.commands.LobbyCMD;
import de.calrevia.commands.SetWarpCMD;
import de.calrevia.listener.Build;
import de.calrevia.listener.ChatListener;
import de.calrevia.listener.InventoryInteract;
import de.calrevia.listener.ItemInteract;
import de.calrevia.listener.Join;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;

	@Override
	public void onEnable() {

		Configs.loadConfigs();

		// Players already online, as after a reload, never pass through the join handler, so they
		// get flight here.
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.setAllowFlight(true);
		}

		// Language reader to load the language
		File file = new File("plugins/Lobby/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().header("en = English\nde = Deutsch\n");
		cfg.options().copyHeader(true);
		cfg.addDefault("ServerName", "§eChange in Config");
		cfg.addDefault("Language", "en");
		cfg.options().copyDefaults(true);
		// Language strings are loaded before any listener is registered, because the boot checks
		// compare against them.
		Configs.loadLanguages(cfg.getString("Language"));
		try {
			cfg.save(file);
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// Must be set before listeners are registered, since their handlers schedule tasks with
		// Main.plugin.
		plugin = this;
		// Registrierungen
		getCommand("setspawn").setExecutor(new LobbyCMD());
		getCommand("setwarp").setExecutor(new SetWarpCMD());
		getCommand("language").setExecutor(new LanguageCMD());

		PluginManager pm = Bukkit.getPluginManager();
		registerEvents();

		pm.registerEvents(new Join(), this);
		pm.registerEvents(new ItemInteract(), this);
		pm.registerEvents(new Build(), this);
		pm.registerEvents(new InventoryInteract(), this);
		pm.registerEvents(new ChatListener(), this);

	}

	private void registerEvents() {

	}

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public void onDisable() {
	}

}
