package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player known by name, with the offline-mode UUID. */
public class OfflinePlayer {
	private final String name;
	private final UUID uuid;

	/**
	 * A class here. In Bukkit it is an interface.
	 */
	public OfflinePlayer(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}
}
