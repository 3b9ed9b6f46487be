// Stand-in for the Bukkit server API: a world of blocks.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	Location getSpawnLocation();

	Block getBlockAt(int x, int y, int z);
}
