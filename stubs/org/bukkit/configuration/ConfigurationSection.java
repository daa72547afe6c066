package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the Bukkit server API (not a Minecraft server): nested sections reached by dotted paths. */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	/** Setting null removes the value; missing parent sections are made. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) map.remove(path);
			else map.put(path, value);
			return;
		}
		Object child = map.get(path.substring(0, dot));
		if (!(child instanceof ConfigurationSection)) {
			if (value == null) return;
			map.put(path.substring(0, dot), child = new ConfigurationSection());
		}
		((ConfigurationSection) child).set(path.substring(dot + 1), value);
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Only this section's own keys: the stand-in has no deep listing. */
	public Set<String> getKeys(boolean deep) {
		// Returns the live key set, where Bukkit returns a copy.
		return map.keySet();
	}
}
