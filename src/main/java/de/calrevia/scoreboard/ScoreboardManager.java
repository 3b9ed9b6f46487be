/*
 * Builds a per-player sidebar scoreboard with the server name, a rank chosen from permissions, a
 * coins line and the online player count. The server name comes from a YAML file read once, when
 * the class loads.
 */
package de.calrevia.scoreboard;

import de.calrevia.main.Configs;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {
	private static File file = new File("plugins/Lobby/config.yml");
	/**
	 * Loaded once at class initialisation, so later edits to the file are not seen until the
	 * plugin reloads.
	 */
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void setScoreboard(Player player) {

		Scoreboard board = Bukkit.getScoreboardManager()
				.getNewScoreboard();
		Objective objective = board.registerNewObjective("showhealth",
				"dummy");
		objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
		objective.setDisplayName("Spieler");
		// This board is replaced below by the sidebar board, so the below-name objective does
		// not stay shown.
		player.setScoreboard(board);

		player.setHealth(player.getHealth());

		String rank;
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective ob = sb.registerNewObjective("baum", "baum2");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName(cfg.getString("ServerName"));

		// Each entry name must be unique, so the blank spacer lines use different numbers of
		// spaces; identical names would merge into one line.
		ob.getScore("§7 ").setScore(9);

		ob.getScore(Configs.RANK).setScore(8);
		// The first matching permission wins, so a player holding both System.Admin and System.Sup
		// is shown as Admin.
		if (player.hasPermission("System.Owner"))
			rank = "§4" + "Owner";
		else if (player.hasPermission("System.Admin"))
			rank = "§4" + "Admin";
		else if (player.hasPermission("System.Mod"))
			rank = "§c" + "Mod";
		else if (player.hasPermission("System.Sup"))
			rank = "§9" + "Sup";
		else 
			rank = "§8" + "Spieler";

		ob.getScore("§7 ➥ " + rank).setScore(7);
		ob.getScore("§7      ").setScore(6);

		ob.getScore(Configs.COINS).setScore(5);
		// The coins value is always shown as 0.
		ob.getScore("§7 ➥ " + 0).setScore(4);
		ob.getScore("§7       ").setScore(3);

		ob.getScore(Configs.ONLINE + "                   ").setScore(2);
		// The count is taken at the time of the call and is not refreshed afterwards.
		ob.getScore("§7 ➥ " + Bukkit.getServer().getOnlinePlayers().size()).setScore(1);
		player.setScoreboard(sb);

	}

}
