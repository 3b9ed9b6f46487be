// Stand-in for the Bukkit server API: a velocity or direction.
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public String toString() {
		// Rounded, unlike Bukkit's comma-joined form.
		return round(x) + " " + round(y) + " " + round(z);
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
