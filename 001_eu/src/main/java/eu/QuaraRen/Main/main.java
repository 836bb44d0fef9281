/*
 * Starts the rating plugin when the server enables it: prints a banner to the console, registers
 * the inventory listener and the three command executors, then connects to MySQL and makes sure
 * the tables exist. The static instance is assigned only after the database setup returns, so
 * getInstance yields null until then.
 */
package eu.QuaraRen.Main;

import Commands.CMD_Hologram;
import Commands.CMD_SpawnVillager;

import Listener.Inventar;

import MySQL.MySQL;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	private static main instance;

	public static MySQL mysql;
	
	public static File file3 = new File("plugins/LobbySystem/config.yml");
	public static YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(file3);
	
	public void onEnable() {
		
		Bukkit.getServer().getConsoleSender().sendMessage("§7§m-------------BewertungsSystem---------------");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage("§aAutor §7-> §aPluginDev");
		Bukkit.getServer().getConsoleSender().sendMessage("§aVersion §7-> §a1.0");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage("§7§m-------------BewertungsSystem---------------");
		
		getServer().getPluginManager().registerEvents(new Inventar(), this);
		
		getCommand("spawnvillager").setExecutor(new CMD_SpawnVillager());
		// This is a second Inventar object, separate from the registered listener, so command and
		// event handling do not share its instance fields.
		getCommand("wertung").setExecutor(new Inventar());
		getCommand("hologram").setExecutor(new CMD_Hologram());
		
		ConnectMySQL();
		
		instance = this;
		
	}

	private void ConnectMySQL() {
		// Copies default values into the config file on disk before the MySQL settings are read
		// from it.
		getConfig().options().copyDefaults(true);
		saveConfig();
		mysql = new MySQL(getConfig().getString("MySQL.Host"), getConfig().getString("MySQL.Datenbank"), getConfig().getString("MySQL.User"), getConfig().getString("MySQL.Passwort"));
		
		MySQL.update("CREATE TABLE IF NOT EXISTS Wertung(" +
				"GUT int NOT NULL, " +
				"MITTEL int NOT NULL, " +
				"SCHLECHT int NOT NULL" +
				");");
		// Inserts a single zeroed counter row only while the table is empty, so restarts never add
		// further rows.
		MySQL.update("INSERT INTO Wertung(GUT, MITTEL, SCHLECHT) SELECT '0', '0', '0' FROM DUAL WHERE NOT EXISTS (SELECT * FROM Wertung);");
		
		MySQL.update("CREATE TABLE IF NOT EXISTS User(" +
				"UUID varchar(64)" +
				");");
	}
	
	public static main getInstance() {
		return instance;
	}
	
}
