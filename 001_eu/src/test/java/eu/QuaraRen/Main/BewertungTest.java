/*
 * Each test gets a fresh plugin: start deletes the config file, drops the Wertung and User tables,
 * enables the plugin and keeps what it printed. Tests then feed console lines to the same server
 * through run and compare the printed text. The server keeps its current player and its entities
 * across run calls within a test, so a villager spawned in one call can be right-clicked in the
 * next.
 */
package eu.QuaraRen.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.ResultSet;

import org.bukkit.configuration.file.YamlConfiguration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs version 1.0 on the stand-in server against the MariaDB database coins, typing the console
 * lines of README.md.
 */
class BewertungTest {

	/**
	 * JUnit Jupiter creates a new test object for each test, so each test has its own server.
	 */
	private final TestServer server = new TestServer();
	private String enabled;

	@BeforeEach
	void start() throws Exception {
		enabled = server.start();
	}

	@Test
	void enableCreatesTables() throws Exception {
		assertTrue(enabled.contains("§aVersion §7-> §a1.0"));
		assertEquals("root", YamlConfiguration.loadConfiguration(new File("plugins/BewertungsSystem/config.yml")).getString("MySQL.User"));
		// Loads and enables the plugin again on a second server before the tables are read.
		new TestServer().run();
		ResultSet rs = main.mysql.query("SELECT GUT, MITTEL, SCHLECHT, (SELECT COUNT(*) FROM User), (SELECT COUNT(*) FROM Wertung) FROM Wertung");
		assertTrue(rs.next());
		// A fresh install holds no votes, no users and exactly one Wertung row, which gives "0 0 0
		// 0 1".
		assertEquals("0 0 0 0 1", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4) + " " + rs.getInt(5));
	}

	@Test
	void spawnVillagerNeedsPermission() throws Exception {
		assertEquals("[Steve] " + Data.prefix + "§7Der Villager wurde gespawnt\n", server.run("player Steve reward.admin", "/spawnvillager"));
		// Steve's villager from the call above remains. Alex has no permissions, so only the
		// refusal prints, and entities still lists that one villager at the player's fixed 0 64 0.
		assertEquals("[Alex] §cDazu hast du keine rechte\nVILLAGER null 0.0 64.0 0.0\n", server.run("player Alex", "/spawnvillager", "entities"));
	}

	@Test
	void menuOpensOnVillagerOnly() throws Exception {
		String menu = server.run("player Steve reward.admin", "/spawnvillager", "/hologram", "rightclick villager");
		assertTrue(menu.contains("[Steve] (opens §2Serverbewertung)\n[Steve]   0: STAINED_CLAY:5 §8» §2Bewertung §8➟ §aGut ["));
		assertTrue(menu.contains("[Steve]   1: STAINED_CLAY:1 §8» §2Bewertung §8➟ §eMittel ["));
		assertTrue(menu.contains("[Steve]   2: STAINED_CLAY:14 §8» §2Bewertung §8➟ §cSchlecht ["));
		assertTrue(menu.contains("[Steve]   3: STORAGE_MINECART:0 §8» §2Gesamtbewertung [§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[],         §7Stimmen für §aGut§7: §a0,"));
		// The /hologram call above left armor stands behind; right-clicking one prints nothing.
		assertEquals("", server.run("player Alex", "rightclick armor_stand"));
	}

	@Test
	void voteIsStored() throws Exception {
		server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager");
		// Slot -999 is a click outside the window, and nothing is printed.
		assertEquals("", server.run("click -999"));
		assertEquals("[Steve] §7Du hast für §2Gut §7abgestimmt\n[Steve] (sound LEVEL_UP)\n[Steve] (closes the inventory)\n", server.run("click 0"));
		assertTrue(server.run("rightclick villager").contains("§aGut§7: §a1,         §7Stimmen für §eMittel§7: §e0,"));
	}

	@Test
	void eachPlayerVotesOnce() throws Exception {
		server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager", "click 0", "player Alex", "rightclick villager", "click 0", "player Steve", "rightclick villager");
		// Steve's second vote, this time on Mittel, is refused.
		assertEquals("[Steve] §cDu hast schon einmal deine Bewertung getroffen\n[Steve] (sound ANVIL_BREAK)\n[Steve] (closes the inventory)\n", server.run("click 1"));
		// The totals show two Gut and no Mittel, so the refused click was not counted.
		assertTrue(server.run("rightclick villager").contains("§aGut§7: §a2,         §7Stimmen für §eMittel§7: §e0,         §7Stimmen für §cSchlecht§7: §c0,"));
	}

	@Test
	void wertungShowsTotals() throws Exception {
		server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager", "click 1");
		assertEquals("[Alex] §7[]======Bewertung======[]\n[Alex] \n[Alex] §7Für gestimmt §aGut -> §a0\n[Alex] §7Für gestimmt §eMittel -> §a1\n[Alex] §7Für gestimmt §cSchlecht -> §a0\n[Alex] \n[Alex] §7[]======Bewertung======[]\n", server.run("player Alex", "/wertung"));
		// The console gets a refusal from /wertung.
		assertEquals("Du kannst diesen Befehl nicht über die Console eingeben\n", server.run("console wertung"));
	}

	@Test
	void hologramShowsTotals() throws Exception {
		assertEquals("", server.run("player Steve reward.admin", "/hologram"));
		assertEquals("[Alex] §cDazu hast du keine rechte\n", server.run("player Alex", "/hologram"));
		// Three hidden, gravity-free stands with shown names, 0.2 apart from y 65.0 up, which is
		// one above the player's 64.
		assertEquals("ARMOR_STAND §7Für §cSchlecht -> §a0 (name shown) 0.0 65.0 0.0 invisible no-gravity\n"
				+ "ARMOR_STAND §7Für §eMittel -> §a0 (name shown) 0.0 65.2 0.0 invisible no-gravity\n"
				+ "ARMOR_STAND §7Für §aGut -> §a0 (name shown) 0.0 65.4 0.0 invisible no-gravity\n", server.run("entities"));
	}
}
