package eu.QuaraRen.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.DriverManager;

import org.bukkit.Server;

/**
 * The plugin of the module under test on the stand-in server, against the MariaDB database coins;
 * takes the console lines of README.md and returns what they printed.
 */
public class TestServer {

	private Server server;

	/**
	 * Drops the tables and the config, then enables the plugin.
	 */
	public String start() throws Exception {
		new File("plugins/BewertungsSystem/config.yml").delete();
		DriverManager.getConnection("jdbc:mysql://localhost:3306/coins", "root", "").createStatement().execute("DROP TABLE IF EXISTS Wertung, User");
		return run();
	}

	public String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			if(server == null) {
				server = new Server(new File("target/classes"));
			}
			for(String line : lines) {
				server.dispatch(line);
			}
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}
}
