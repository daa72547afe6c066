package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player quits the server. */
public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
