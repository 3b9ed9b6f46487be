// Stand-in for the Bukkit server API: the materials the plug-in names, each with its numeric id.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), WOOD(5), GLASS(20), CHEST(54), IRON_PLATE(148), BARRIER(166), ACACIA_DOOR(196),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), SLIME_BALL(341),
	COMPASS(345), BLAZE_ROD(369), SKULL_ITEM(397), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material of that id, or null for an id it doesn't know. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
