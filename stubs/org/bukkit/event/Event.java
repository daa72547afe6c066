package org.bukkit.event;

/** Stand-in for the Bukkit server API (not a Minecraft server): the base of the events; cancellation is kept here for every event. */
public abstract class Event {
	/**
	 * Any event cancels here; Bukkit only Cancellable ones.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
