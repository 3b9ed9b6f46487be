/*
 * Reads a named warp from warps.yml under the keys name.X, Y, Z, Yaw, Pitch and World, and builds
 * a Location from them; missing numbers read as 0.
 */
package de.calrevia.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class Warp {

	public static Location getLocation(String warpname) {
		File file = new File("plugins/Lobby/warps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		double x = cfg.getDouble(warpname + ".X");
		double y = cfg.getDouble(warpname + ".Y");
		double z = cfg.getDouble(warpname + ".Z");
		double yaw = cfg.getDouble(warpname + ".Yaw");
		double pitch = cfg.getDouble(warpname + ".Pitch");
		String world = cfg.getString(warpname + ".World");
		World welt = Bukkit.getWorld(world);
		Location loc = new Location(welt, x, y, z);

		// Yaw and pitch are stored as doubles and narrowed to floats for Location.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);

		return loc;
	}
}
