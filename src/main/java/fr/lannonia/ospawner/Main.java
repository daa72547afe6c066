/*
 * Starts the plugin and shuts it down. On enable it publishes itself in the static instance,
 * prepares User, and registers both listeners and the three command executors under their aliases.
 * When MySQL is on, it opens the database and makes sure the player table exists, then loads data
 * for players already online. On disable it saves every cached config not marked read-only and
 * closes the database.
 */
package fr.lannonia.ospawner;

import fr.lannonia.ospawner.commands.CmdCredit;
import fr.lannonia.ospawner.commands.CmdSpawnerback;
import fr.lannonia.ospawner.commands.CmdStore;
import fr.lannonia.ospawner.functions.ConfigManager;
import fr.lannonia.ospawner.functions.Database;
import fr.lannonia.ospawner.functions.Settings;
import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.listeners.InventoryListener;
import fr.lannonia.ospawner.listeners.PlayerListener;
import fr.lannonia.ospawner.sql.PlayerSQL;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;

	public void onEnable() {
		// Must come first, because registerListener and registerCommand both read Main.instance.
		Main.instance = this;
		User.setup();

		Main.registerListeners(new InventoryListener(), new PlayerListener());
		Main.registerCommand(new CmdCredit(), "credits", "credit", "c");
		Main.registerCommand(new CmdStore(), "store", "spawner", "spawners");
		Main.registerCommand(new CmdSpawnerback(), "spawnerback");

		if (Settings.MySQL_Enable.getBoolean()) {
			Database.getInstance().open();
			// The table is made on the first start with MySQL enabled.
			new PlayerSQL(0).createTable();
		}

		// Loads data for players already connected when the plugin enables, such as after a server
		// reload.
		for (Player player : Bukkit.getOnlinePlayers())
			User.getUser(player).load();
	}

	public void onDisable() {
		// Read-only configs are skipped, so changes held in memory never overwrite their files.
		for (ConfigManager config : ConfigManager.map.values())
			if (!config.isReadOnly())
				config.saveConfig();

		// close acts only when a connection is open, so this does nothing when MySQL was never
		// enabled.
		Database.getInstance().close();
	}

	public static void registerListeners(final Listener... listeners) {
		for (final Listener listener : listeners)
			if (listener != null)
				Main.registerListener(listener);
	}

	public static void registerListener(final Listener listener) {
		if (listener != null)
			Bukkit.getPluginManager().registerEvents(listener, Main.instance);
	}

	/**
	 * Each name must be a command declared for this plugin, since getCommand returns null for an
	 * unknown one.
	 */
	public static void registerCommand(final CommandExecutor executor, final String... commands) {
		for (final String cmd : commands)
			Main.instance.getCommand(cmd).setExecutor(executor);
	}
}
