package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player drags items over an open inventory. */
public class InventoryDragEvent extends InventoryInteractEvent {
	public InventoryDragEvent(Player whoClicked) {
		super(whoClicked);
	}
}
