package fr.lannonia.ospawner.functions;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Each file is cached in map under "/dir1/dir2/type", so get returns the same instance for the
 * same path.
 */
public class ConfigManager {
	public static HashMap<String, ConfigManager> map;
	public static String name;
	public static String dir;
	private FileConfiguration config;
	private String dirk;
	private String type;
	private boolean readOnly;

	public ConfigManager(final String type, final String... dirk) {
		this.config = null;
		this.dirk = "";
		this.readOnly = false;
		String d = "";
		for (final String dk : dirk)
			d = d + "/" + dk;
		// Drops the leading slash, e.g. ("a","b") gives "a/b" for the file path while the map key
		// keeps "/a/b".
		if (d.length() >= 1)
			this.dirk = d.substring(1);
		this.type = type;
		this.loadConfig();
		// A second constructor call for the same path replaces the cached entry.
		ConfigManager.map.put(d + "/" + type, this);
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	public void setReadOnly(final boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getDirk() {
		return this.dirk;
	}

	public void setDirk(final String dirk) {
		this.dirk = dirk;
	}

	public String getType() {
		return this.type;
	}

	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * Reloads from disk when the config has been cleared with setConfig(null).
	 */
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
			this.config = YamlConfiguration.loadConfiguration(new File(ConfigManager.dir + this.dirk + "/", this.type + ".yml"));
			return true;
		} catch (Exception e) {
			System.out.println("[SEVERE] [" + ConfigManager.name + "] impossible de charger:" + new File(ConfigManager.dir, this.type + ".yml").getName());
			return false;
		}
	}

	/**
	 * Every change is written to disk immediately.
	 */
	public boolean changeConfig(final String path, final Object object) {
		if (this.getConfig() != null) {
			this.getConfig().set(path, object);
			this.saveConfig();
			return true;
		}
		return false;
	}

	public boolean saveConfig() {
		if (this.getConfig() != null)
			try {
				if (this.config != null)
					this.config.save(new File(ConfigManager.dir + this.dirk + "/", this.type + ".yml"));
				return true;
			} catch (Exception e) {
				System.out.println("[SEVERE] [" + ConfigManager.name + "] impossible de sauvegarder:" + new File(ConfigManager.dir, this.type + ".yml").getName());
				return false;
			}
		return false;
	}

	public static boolean exist(final String type, final String... dirk) {
		String d = "";
		for (final String dk : dirk)
			d = d + "/" + dk;
		return ConfigManager.map.containsKey(d + "/" + type);
	}

	/**
	 * Creates, loads and caches the config when the path is not yet known.
	 */
	public static ConfigManager get(final String type, final String... dirk) {
		if (exist(type, dirk)) {
			String d = "";
			for (final String dk : dirk)
				d = d + "/" + dk;
			return ConfigManager.map.get(d + "/" + type);
		}
		return new ConfigManager(type, dirk);
	}

	static {
		ConfigManager.map = new HashMap<String, ConfigManager>();
		ConfigManager.name = "OSpawner";
		// Relative to the server's working directory.
		ConfigManager.dir = "plugins/" + ConfigManager.name + "/";
	}
}
