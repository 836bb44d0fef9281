// Stand-in for Bukkit's JavaPlugin: loaded from a plugin jar by its plugin.yml, with its commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private URLClassLoader loader;
	private File configFile;
	private YamlConfiguration config;

	public abstract void onEnable();

	public static JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.loader = loader;
		plugin.configFile = new File("plugins/" + description.get("name") + "/config.yml");
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			// Commands start with no executor; Bukkit's PluginCommand falls back to the plugin
			// itself, but this stub does not.
			plugin.commands.put((String) name, new Command((String) name));
		}
		// Enabling happens inside loading, and nothing like onLoad or onDisable is called.
		plugin.onEnable();
		return plugin;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public YamlConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
			URL defaults = loader.findResource("config.yml");
			if(defaults != null) {
				config.setDefaults(defaults);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
