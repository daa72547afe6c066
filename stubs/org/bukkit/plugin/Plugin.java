package org.bukkit.plugin;

/** Stand-in for the Bukkit server API (not a Minecraft server): a loaded plug-in. */
public interface Plugin {
	void onEnable();

	void onDisable();
}
