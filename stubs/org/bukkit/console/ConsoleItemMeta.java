// Stand-in for the Bukkit server: the meta of an item, leather armour's and skulls' too.
package org.bukkit.console;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ConsoleItemMeta implements LeatherArmorMeta, SkullMeta {
	private String displayName;
	private Color color;
	private String owner;

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
