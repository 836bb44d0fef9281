/*
 * Plugin entry point: on enable it writes the default config, stores the instance for getInstance,
 * prints a console banner, registers the villager listener and both commands, then opens the MySQL
 * connection and makes sure the tables exist.
 */
package eu.QuaraRen.Main;

import Commands.CMD_SpawnVillager;

import Listener.Inventar;

import MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	private static main plugin;
	public static MySQL mysql;

	@Override
	public void onEnable() {
		loadConfig();
		// Must be set before anything reads ConfigManager, whose static fields call getInstance.
		plugin = this;
		Bukkit.getServer().getConsoleSender().sendMessage("§7§m-------------BewertungsSystem---------------");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage("§aAutor §7➟ §aExampleDev");
		Bukkit.getServer().getConsoleSender().sendMessage("§aVersion §7➟ §a2.0");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage("§7§m-------------BewertungsSystem---------------");
		getServer().getPluginManager().registerEvents(new Inventar(), this);
		getCommand("spawnvillager").setExecutor(new CMD_SpawnVillager());
		// A second Inventar object serves as executor for wertung, separate from the registered
		// listener.
		getCommand("wertung").setExecutor(new Inventar());
		
		ConnectMySQL();
	}
	
	private void ConnectMySQL() {
		mysql = new MySQL(ConfigManager.MySQLHost, ConfigManager.MySQLDatenbank, ConfigManager.MySQLUser, ConfigManager.MySQLPasswort);
		// Wertung holds the three vote counters in a single row.
		MySQL.update("CREATE TABLE IF NOT EXISTS Wertung(GUT int NOT NULL, MITTEL int NOT NULL, SCHLECHT int NOT NULL);");
		// Adds the one counter row only while the table is empty.
		MySQL.update("INSERT INTO Wertung(GUT, MITTEL, SCHLECHT) SELECT '0', '0', '0' FROM DUAL WHERE NOT EXISTS (SELECT * FROM Wertung);");
		
		// User keeps one UUID per row.
		MySQL.update("CREATE TABLE IF NOT EXISTS User(UUID varchar(64));");
	}
	
	public static main getInstance() {
		return plugin;
	}
	
	public void loadConfig() {
		// copyDefaults plus saveConfig write the bundled default keys into the config file, so
		// missing entries exist before ConfigManager reads them.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}
