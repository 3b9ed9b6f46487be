// Stand-in for the Bukkit server API: a thing in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	boolean teleport(Location location);

	/** A copy: changing it moves nobody. */
	Location getLocation();

	World getWorld();

	void setVelocity(Vector velocity);

	void setFallDistance(float distance);

	/** True when the block under its feet is not air. */
	boolean isOnGround();
}
