package org.bukkit.command;

/** Stand-in for the Bukkit server API (not a Minecraft server): who runs a command: a player or the console. */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
