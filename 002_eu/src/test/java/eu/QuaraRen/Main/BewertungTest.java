/*
 * Each test gets a fresh plugin: start deletes the config file, drops the Wertung and User tables,
 * enables the plugin and keeps what it printed. Later run calls reuse the same server, so the
 * current player and spawned entities carry over from call to call. The checks cover the written
 * config, the villager's name and the messages shown for votes and for /wertung.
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
 * Runs version 2.0 on the stand-in server against the MariaDB database coins, typing the console
 * lines of README.md.
 */
class BewertungTest {

	private static final File CONFIG = new File("plugins/BewertungsSystem/config.yml");
	private final TestServer server = new TestServer();
	private String enabled;

	@BeforeEach
	void start() throws Exception {
		enabled = server.start();
	}

	@Test
	void enableWritesConfigAndConnects() throws Exception {
		assertTrue(enabled.contains("§aVersion §7➟ §a2.0"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		// The double space after root is the empty MySQL.Passwort; the message and name values
		// keep their &-codes in the file.
		assertEquals("localhost coins root  &7Du hast für &2Gut &7abgestimmt &2Serverbewertung", config.getString("MySQL.Host") + " " + config.getString("MySQL.Datenbank") + " " + config.getString("MySQL.User")
				+ " " + config.getString("MySQL.Passwort") + " " + config.getString("Messages.SelectGut") + " " + config.getString("Villager.VillagerName"));
		// Loads and enables the plugin again on a second server before the tables are read.
		new TestServer().run();
		ResultSet rs = main.mysql.query("SELECT GUT, MITTEL, SCHLECHT, (SELECT COUNT(*) FROM User), (SELECT COUNT(*) FROM Wertung) FROM Wertung");
		assertTrue(rs.next());
		// A fresh install has no votes, no users and one Wertung row.
		assertEquals("0 0 0 0 1", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4) + " " + rs.getInt(5));
	}

	@Test
	void spawnVillagerNamesIt() throws Exception {
		// Alex is refused before anything spawns, so the entities listing below shows only Steve's
		// villager.
		assertEquals("[Alex] §cDazu hast du keine rechte\n", server.run("player Alex", "/spawnvillager"));
		// The stored &2 has become §2 in the shown name.
		assertEquals("VILLAGER §2Serverbewertung (name shown) 0.0 64.0 0.0\n", server.run("player Steve reward.admin", "/spawnvillager", "entities"));
	}

	@Test
	void menuOpensOnVillager() throws Exception {
		String menu = server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager");
		assertTrue(menu.contains("[Steve] (opens §2Serverbewertung)\n[Steve]   0: STAINED_CLAY:5 §8» §2Bewertung §8➟ §aGut ["));
		assertTrue(menu.contains("[Steve]   1: STAINED_CLAY:1 §8» §2Bewertung §8➟ §eMittel ["));
		assertTrue(menu.contains("[Steve]   2: STAINED_CLAY:14 §8» §2Bewertung §8➟ §cSchlecht ["));
		assertTrue(menu.contains("[Steve]   3: STORAGE_MINECART:0 §8» §2Gesamtbewertung [§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[],         §7Stimmen für §aGut §7➟ §a0,"));
	}

	@Test
	void voteUsesConfigMessages() throws Exception {
		server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager");
		assertEquals("[Steve] §7Du hast für §cSchlecht §7abgestimmt\n[Steve] (sound LEVEL_UP)\n[Steve] (closes the inventory)\n", server.run("click 2"));
		server.run("rightclick villager");
		// Steve has already voted, so a vote on another slot is refused too.
		assertEquals("[Steve] §cDu hast schon einmal deine Bewertung getroffen\n[Steve] (sound ANVIL_BREAK)\n[Steve] (closes the inventory)\n", server.run("click 0"));
	}

	@Test
	void wertungShowsTotalsToPlayers() throws Exception {
		server.run("player Steve reward.admin", "/spawnvillager", "rightclick villager", "click 0", "player Alex", "rightclick villager", "click 0", "player Bob");
		// Bob has no permissions and did not vote; each line is §7, a space and then the option,
		// with no label in between.
		assertEquals("[Bob] §7[]======Bewertung======[]\n[Bob] \n[Bob] §7 §aGut -> §a2\n[Bob] §7 §eMittel -> §a0\n[Bob] §7 §cSchlecht -> §a0\n[Bob] \n[Bob] §7[]======Bewertung======[]\n", server.run("/wertung"));
		// The console gets no output at all.
		assertEquals("", server.run("console wertung"));
	}
}
