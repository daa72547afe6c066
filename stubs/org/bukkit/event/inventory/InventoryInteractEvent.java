package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player acts on an open inventory. */
public abstract class InventoryInteractEvent extends Event {
	private final Player whoClicked;

	protected InventoryInteractEvent(Player whoClicked) {
		this.whoClicked = whoClicked;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}
}
