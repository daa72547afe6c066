package org.bukkit.event;

/** Stand-in for the Bukkit server API (not a Minecraft server): a holder of @EventHandler methods. */
public interface Listener {
}
