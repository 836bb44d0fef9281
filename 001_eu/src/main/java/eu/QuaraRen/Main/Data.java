/*
 * Holds shared static state: a chat prefix and a YAML configuration loaded once when the class
 * initializes.
 */
package eu.QuaraRen.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Data {

	public static String prefix = "§3Bewertung §8» ";

	public static File file3 = new File("plugins/LobbySystem/config.yml");
	public static YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(file3);
	
	
}
