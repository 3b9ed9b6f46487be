// Stand-in for the Bukkit server API: one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Block getRelative(BlockFace face);

	Material getType();

	void setType(Material type);
}
