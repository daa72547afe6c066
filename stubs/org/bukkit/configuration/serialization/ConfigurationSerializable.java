package org.bukkit.configuration.serialization;

import java.util.Map;

/** Stand-in for the Bukkit server API (not a Minecraft server): an object that turns itself into a map. */
public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
