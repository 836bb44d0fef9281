/*
 * Loads configuration values into static strings once, when the class is first used: MySQL
 * connection settings, vote chat messages and a villager name. Each read calls main.getInstance(),
 * so nothing may use this class before onEnable stores the plugin instance.
 */
package eu.QuaraRen.Main;

public class ConfigManager {

	public static String MySQLUser = main.getInstance().getConfig().getString("MySQL.User");
	public static String MySQLPasswort = main.getInstance().getConfig().getString("MySQL.Passwort");
	public static String MySQLHost = main.getInstance().getConfig().getString("MySQL.Host");
	public static String MySQLDatenbank = main.getInstance().getConfig().getString("MySQL.Datenbank");
	
	/**
	 * Inventar passes these message strings through translateAlternateColorCodes with '&' before
	 * sending them.
	 */
	public static String SelectedMessage = main.getInstance().getConfig().getString("Messages.Selected");
	public static String SelectGut = main.getInstance().getConfig().getString("Messages.SelectGut");
	public static String SelectMittel = main.getInstance().getConfig().getString("Messages.SelectMittel");
	public static String SelectSchlecht = main.getInstance().getConfig().getString("Messages.SelectSchlecht");
	
	public static String VillagerName = main.getInstance().getConfig().getString("Villager.VillagerName");
	
}
