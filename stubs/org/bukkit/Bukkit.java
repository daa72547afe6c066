package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit server API (not a Minecraft server): the server's state: one world "world", the online players by
 * lower-case name, and the permissions plugin.yml gives every player by default. */
public final class Bukkit {
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Set<String> defaultPermissions = new HashSet<>();
	private static final World world = new World("world");
	private static final PluginManager pluginManager = new PluginManager();

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** The exact name, else the first online player whose name starts with it. */
	public static Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		// This stub takes the first prefix match, where Bukkit picks the closest-length name.
		for (Player player : players.values())
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase()))
				found = player;
		return found;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayerExact(name);
		return player != null ? player : new OfflinePlayer(name);
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// The owner is ignored, unlike Bukkit.
		return new Inventory(size, title);
	}
}
