package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player joins the server. */
public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
