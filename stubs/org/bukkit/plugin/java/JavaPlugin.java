package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API (not a Minecraft server): a plug-in's main class; the host fills in the commands that its
 * plugin.yml declares. */
public abstract class JavaPlugin implements Plugin {
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
