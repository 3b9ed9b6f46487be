/*
 * Holds the language-dependent texts as mutable static strings and writes default files for rank
 * display names and item slots. loadLanguages fills the strings; they stay null until it runs.
 * Besides being messages, several strings serve as item display names that listeners compare
 * against, so changing a value changes which items match. loadConfigs adds defaults to the YAML
 * files and saves them back, keeping any values already present.
 */
package de.calrevia.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configs {
	/**
	 * Boot checks in Join compare display names against SPEEDBOOTS, AIRWALKER and FLY, so these
	 * values double as item identifiers.
	 */
	public static String PERMISSION, BACK, FARMERBOOTS, AIRWALKER, SPEEDBOOTS, WEAROFF, FLY, NOTAVAILABLE, NAVIGATOR,
			GADGETS, SHOWPLAYER, HIDEPLAYER, FRIENDS, LOBBYS, CHATWARN, BUILD_TRUE, BUILD_FALSE, WARPNOTSET, SHOES,
			SHOWPLAYER_MESSAGE, HIDEPLAYER_MESSAGE, COOLDOWN, RANK, COINS, ONLINE;

	/**
	 * The match ignores case, so "DE" selects German. language must not be null, since
	 * equalsIgnoreCase is called on it.
	 */
	public static void loadLanguages(String language) {

		if (language.equalsIgnoreCase("de")) {
			PERMISSION = "§cDu darfst diesen Befehl nicht ausführen";
			BACK = "§cZurück";
			FARMERBOOTS = "§7Bauernstiefel";
			AIRWALKER = "§bAirwalker";
			SPEEDBOOTS = "§dSpeedboots";
			WEAROFF = "§aausziehen";
			FLY = "§6Flieger Sneaker";
			NOTAVAILABLE = "§cNicht verfügbar";
			NAVIGATOR = "§cNavigator";
			GADGETS = "§bGadgets";
			SHOWPLAYER = "§aSpieler anzeigen";
			HIDEPLAYER = "§cSpieler verstecken";
			FRIENDS = "§aFreunde";
			LOBBYS = "§eLobby's";
			CHATWARN = "§cDas darfst du nicht schreiben";
			BUILD_TRUE = "§aDu kannst nun bauen";
			BUILD_FALSE = "§cDu kannst nun nicht mehr bauen";
			WARPNOTSET = "§cDer Punkt wurde noch nicht gesetzt";
			SHOES = "§5Schuhe";
			SHOWPLAYER_MESSAGE = "§aSpieler werden nun angezeigt";
			HIDEPLAYER_MESSAGE = "§cSpieler wurden versteckt";
			COOLDOWN = "§cBitte warte noch ein kleines bisschen";
			RANK= "§aRang";
			COINS = "§aCoins";
			ONLINE = "§aOnline";
		}

		else if (language.equalsIgnoreCase("en")) {
			PERMISSION = "§cYou don't have permissions to use that command";
			BACK = "§cBack";
			FARMERBOOTS = "§7Farmerboots";
			AIRWALKER = "§bAirwalker";
			SPEEDBOOTS = "§dSpeedboots";
			WEAROFF = "§awear off";
			FLY = "§6Fly Boots";
			NOTAVAILABLE = "§cnot available";
			NAVIGATOR = "§cNavigator";
			GADGETS = "§bGadgets";
			SHOWPLAYER = "§aShow Players";
			HIDEPLAYER = "§cHide Players";
			FRIENDS = "§aFriends";
			LOBBYS = "§eLobby's";
			CHATWARN = "§cDon't write that";
			BUILD_TRUE = "§aYou can build now";
			BUILD_FALSE = "§cYou can't build anymore";
			WARPNOTSET = "§cThis point isn't set";
			SHOES = "§5Shoes";
			SHOWPLAYER_MESSAGE = "§aPlayers are Visible";
			HIDEPLAYER_MESSAGE = "§cPlayers were hided";
			COOLDOWN = "§cPlease wait a few seconds";
			RANK = "§aRank";
			COINS = "§aCoins";
			ONLINE = "§aOnline";
		}

		else {
			// The recursive call ends after one level, because "en" always matches the English
			// branch.
			Bukkit.broadcastMessage("§cThe language you have set in the config is Wrong\n§clanguage was set to §2§lENGLISCH");
			loadLanguages("en");
		}
	}

	/**
	 * addDefault plus copyDefaults(true) fills only the missing keys, so the save writes the
	 * defaults without overwriting edited entries.
	 */
	public static void loadConfigs() {
		File rankFile = new File("plugins/Lobby/RankDisplayNames.yml");
		YamlConfiguration rankCfg = YamlConfiguration.loadConfiguration(rankFile);
		// copyHeader(true) makes the save write this header at the top of the file.
		rankCfg.options().header("%Player% will be replaced with the name of the Player \n");
		rankCfg.options().copyHeader(true);
		rankCfg.addDefault("Owner.Chat", "§4Owner §7┃ §4%Player% §7» §c");
		rankCfg.addDefault("Owner.Tablist", "§4Owner §7┃ §4%Player%");

		rankCfg.addDefault("Admin.Chat", "§4Admin §7┃ §4%Player% §7» §c");
		rankCfg.addDefault("Admin.Tablist", "§4Admin §7┃ §4%Player%");

		rankCfg.addDefault("Mod.Chat", "§cMod §7┃ §c%Player% §7» §7");
		rankCfg.addDefault("Mod.Tablist", "§cMod §7┃ §c%Player%");

		rankCfg.addDefault("Sup.Chat", "§9Sup §7┃ §9%Player% §7» §7");
		rankCfg.addDefault("Sup.Tablist", "§9Sup §7┃ §9%Player%");

		rankCfg.addDefault("Player.Chat", "§8Player §7┃ §8%Player% §7» ");
		rankCfg.addDefault("Player.Tablist", "§8Player §7┃ §8%Player%");

		rankCfg.options().copyDefaults(true);
		// Exceptions from save are caught and dropped, and the loaded config is local, so nothing
		// else sees the result.
		try {
			rankCfg.save(rankFile);
		} catch (Exception e) {
		}

		// Item slots

		File itemFile = new File("plugins/Lobby/ItemSlots.yml");
		YamlConfiguration itemCfg = YamlConfiguration.loadConfiguration(itemFile);
		itemCfg.options().header(
				"You can change anything You want \n\nIf you cann't use the navigator check, that you used a valid Item ID!\nIf it doesn't change anything delete the file and reload the server\n");
		itemCfg.options().copyHeader(true);
		// Each item has a slot index, a numeric item type ID (as the header explains) and a
		// display name.
		itemCfg.addDefault("Spawn.slot", 13);
		itemCfg.addDefault("Spawn.type", 399);
		itemCfg.addDefault("Spawn.name", "§6Spawn");

		itemCfg.addDefault("Close.slot", 26);
		itemCfg.addDefault("Close.type", 341);
		itemCfg.addDefault("Close.name", "§cClose");

		// Item1 to Item4 start with placeholder names that tell the admin to edit them.
		itemCfg.addDefault("Item1.slot", 4);
		itemCfg.addDefault("Item1.type", 5);
		itemCfg.addDefault("Item1.name", "Warp1: §eChange in config");

		itemCfg.addDefault("Item2.slot", 11);
		itemCfg.addDefault("Item2.type", 5);
		itemCfg.addDefault("Item2.name", "Warp2: §eChange in config");

		itemCfg.addDefault("Item3.slot", 15);
		itemCfg.addDefault("Item3.type", 5);
		itemCfg.addDefault("Item3.name", "Warp3: §eChange in config");

		itemCfg.addDefault("Item4.slot", 22);
		itemCfg.addDefault("Item4.type", 5);
		itemCfg.addDefault("Item4.name", "Warp4: §eChange in config");

		itemCfg.options().copyDefaults(true);
		try {
			itemCfg.save(itemFile);
		} catch (Exception e) {
		}
	}

}
