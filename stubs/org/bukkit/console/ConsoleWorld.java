// Stand-in for the Bukkit server: the one world, "world": flat ground at y 64 and its spawn on it; other blocks are air until set.
package org.bukkit.console;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class ConsoleWorld implements World {
	private final Map<String, Material> blocks = new HashMap<String, Material>();

	@Override
	public String getName() {
		return "world";
	}

	@Override
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 65, 0.5);
	}

	@Override
	public Block getBlockAt(final int x, final int y, final int z) {
		final String key = x + " " + y + " " + z;
		return new Block() {
			@Override
			public Block getRelative(BlockFace face) {
				return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
			}

			@Override
			public Material getType() {
				Material type = blocks.get(key);
				return type != null ? type : y == 64 ? Material.GRASS : Material.AIR;
			}

			@Override
			public void setType(Material type) {
				blocks.put(key, type);
			}
		};
	}
}
