// Stand-in for the Bukkit server API: a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {
	/**
	 * Has no block, unlike Bukkit's getBlock.
	 */
	public BlockBreakEvent(Player player) {
		super(player);
	}
}
