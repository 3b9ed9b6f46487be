// Stand-in for the Bukkit server API: a kind of potion effect.
package org.bukkit.potion;

public class PotionEffectType {
	/**
	 * Only two; Bukkit has many.
	 */
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION"), BLINDNESS = new PotionEffectType("BLINDNESS");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
