// Stand-in for the Bukkit server API: a player on the server.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only a few of Bukkit's Player methods; the real interface has many more.
 */
public interface Player extends HumanEntity, CommandSender {
	void setAllowFlight(boolean flight);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void setPlayerListName(String name);

	void sendTitle(String title, String subtitle);

	void playEffect(Location location, Effect effect, int data);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setWalkSpeed(float speed);

	boolean isSneaking();

	boolean addPotionEffect(PotionEffect effect);

	void setScoreboard(Scoreboard scoreboard);

	double getHealth();

	void setHealth(double health);
}
