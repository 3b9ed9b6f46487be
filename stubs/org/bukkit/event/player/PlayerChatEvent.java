// Stand-in for the Bukkit server API: a player chats; unless it is cancelled, the server sends the line to everyone.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	private final String message;

	/**
	 * The message is fixed here; Bukkit's has setMessage.
	 */
	public PlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
