/*
 * Wraps YAML files under plugins/OSpawner/. Each instance loads its file when built and registers
 * itself in the static map, keyed by folder path and file name. get returns the cached instance or
 * creates one. getConfig reloads when the config is null, changeConfig sets a value and writes the
 * file at once, and saveConfig writes the copy held in memory. The static block fills map, name
 * and dir before any instance can exist.
 */
package fr.lannonia.ospawner.functions;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each file is cached in map under "/dir1/dir2/file", so get returns the same instance for the
 * same path.
 */
public class ConfigManager {
	public static HashMap<String, ConfigManager> map;
	public static String name;
	public static String dir;
	private FileConfiguration config;
	private String folder;
	private String file;
	private boolean readOnly;

	/**
	 * Example: ("players", "data", "eu") builds d "/data/eu" and folder "data/eu". It loads
	 * plugins/OSpawner/data/eu/players.yml and registers under the key "/data/eu/players".
	 */
	public ConfigManager(final String file, final String... folders) {
		this.config = null;
		this.folder = "";
		this.readOnly = false;
		String d = "";
		for (final String part : folders)
			d = d + "/" + part;
		// Drops the leading slash, so folder is relative to dir, while d keeps the slash for the
		// map key.
		if (d.length() >= 1)
			this.folder = d.substring(1);
		this.file = file;
		this.loadConfig();
		// Building a second instance for the same path replaces the earlier map entry; get avoids
		// this by checking exist first.
		ConfigManager.map.put(d + "/" + file, this);
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	public void setReadOnly(final boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getFolder() {
		return this.folder;
	}

	public void setFolder(final String folder) {
		this.folder = folder;
	}

	public String getFile() {
		return this.file;
	}

	public void setFile(final String file) {
		this.file = file;
	}

	public FileConfiguration getConfig() {
		if (this.config == null)
			this.loadConfig();
		return this.config;
	}

	public void setConfig(final FileConfiguration config) {
		this.config = config;
	}

	public boolean loadConfig() {
		try {
			// A missing file gives an empty configuration, which a later save writes to disk.
			this.config = YamlConfiguration.loadConfiguration(new File(ConfigManager.dir + this.folder + "/", this.file + ".yml"));
			return true;
		} catch (Exception e) {
			// The message gives only the file name, not its folder.
			System.out.println("[SEVERE] [" + ConfigManager.name + "] impossible de charger:" + new File(ConfigManager.dir, this.file + ".yml").getName());
			return false;
		}
	}

	public boolean changeConfig(final String path, final Object object) {
		if (this.getConfig() != null) {
			this.getConfig().set(path, object);
			// Each call writes the whole file, so several changes in a row each cost one write.
			this.saveConfig();
			return true;
		}
		return false;
	}

	public boolean saveConfig() {
		// getConfig reloads first if config is null, so a save writes whatever is then loaded.
		if (this.getConfig() != null)
			try {
				if (this.config != null)
					this.config.save(new File(ConfigManager.dir + this.folder + "/", this.file + ".yml"));
				return true;
			} catch (Exception e) {
				System.out.println("[SEVERE] [" + ConfigManager.name + "] impossible de sauvegarder:" + new File(ConfigManager.dir, this.file + ".yml").getName());
				return false;
			}
		return false;
	}

	public static boolean exist(final String file, final String... folders) {
		String d = "";
		for (final String part : folders)
			d = d + "/" + part;
		return ConfigManager.map.containsKey(d + "/" + file);
	}

	/**
	 * Builds the key the same way as the constructor, so folders must be passed in the same order
	 * to find a cached instance.
	 */
	public static ConfigManager get(final String file, final String... folders) {
		if (exist(file, folders)) {
			String d = "";
			for (final String part : folders)
				d = d + "/" + part;
			return ConfigManager.map.get(d + "/" + file);
		}
		return new ConfigManager(file, folders);
	}

	static {
		ConfigManager.map = new HashMap<String, ConfigManager>();
		ConfigManager.name = "OSpawner";
		ConfigManager.dir = "plugins/" + ConfigManager.name + "/";
	}
}
