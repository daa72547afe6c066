package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server API (not a Minecraft server): a configuration read and written as YAML with SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile())
			try (InputStream in = new FileInputStream(file)) {
				// Unlike Bukkit, which catches malformed YAML and a non-map top level and logs
				// them, this stub lets SnakeYAML's parse error propagate and reads a non-map top
				// level as empty.
				read(config, new Yaml().load(in));
			} catch (IOException e) {
				e.printStackTrace();
			}
		return config;
	}

	private static void read(ConfigurationSection section, Object values) {
		if (values instanceof Map)
			for (Map.Entry<?, ?> e : ((Map<?, ?>) values).entrySet())
				if (e.getValue() instanceof Map) {
					ConfigurationSection child = new ConfigurationSection();
					read(child, e.getValue());
					section.set(String.valueOf(e.getKey()), child);
				} else section.set(String.valueOf(e.getKey()), e.getValue());
	}

	private static Map<String, Object> write(ConfigurationSection section) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			values.put(key, value instanceof ConfigurationSection ? write((ConfigurationSection) value) : value);
		}
		return values;
	}

	@Override
	public void save(File file) throws IOException {
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(write(this), out);
		}
	}
}
