// Stand-in for Bukkit's YamlConfiguration, over SnakeYAML: dotted paths, defaults, and saving with the defaults copied in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();
	private YamlConfiguration defaults;
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()) {
			try {
				config.load(new FileInputStream(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	private void load(InputStream in) throws IOException {
		try(InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			// A YAML syntax error escapes here uncaught, whereas Bukkit's loadConfiguration logs
			// it and returns an empty config.
			Map<String, Object> loaded = new Yaml().load(reader);
			if(loaded != null) {
				values = loaded;
			}
		}
	}

	/**
	 * Takes the URL of the defaults file, whereas Bukkit's setDefaults takes a loaded
	 * Configuration.
	 */
	public void setDefaults(URL resource) {
		defaults = new YamlConfiguration();
		try {
			defaults.load(resource.openStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public String getString(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if(value == null && defaults != null) {
			return defaults.getString(path);
		}
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException {
		if(copyDefaults && defaults != null) {
			merge(values, defaults.values);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = into.get(entry.getKey());
			if(value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			} else if(value == null) {
				into.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
