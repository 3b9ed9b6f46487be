// Stand-in for the Bukkit server API: a colour of dyed leather.
package org.bukkit;

public final class Color {
	public static final Color AQUA = new Color(0x00FFFF), FUCHSIA = new Color(0xFF00FF), ORANGE = new Color(0xFFA500);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
