// Stand-in for the Bukkit server API: something that happens, handed to the plug-in's handlers.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Every event here can be cancelled; in Bukkit only Cancellable events can.
	 */
	private boolean cancelled;

	/** A cancelled event does not take effect, and skips the handlers that ignore cancelled events. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
