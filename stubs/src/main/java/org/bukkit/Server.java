// Stand-in for the Minecraft (Bukkit 1.8) server: enables one plugin jar, then takes console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final CommandSender console = new CommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final JavaPlugin plugin;
	private Player player;

	public Server(File jar) throws Exception {
		Bukkit.server = this;
		plugin = JavaPlugin.load(jar);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.dispatch(line.trim());
			} catch (Exception e) {
				System.out.println("Cannot run '" + line + "': " + e);
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void dispatch(String line) throws IllegalAccessException {
		String[] words = line.split(" +");
		if(words[0].startsWith("/")) {
			dispatchCommand(player, line.substring(1));
		} else if(words[0].equals("console")) {
			dispatchCommand(console, line.substring(8));
		} else if(words[0].equals("player")) {
			player = new Player(words[1], world, Arrays.asList(words).subList(2, words.length));
		} else if(words[0].equals("rightclick")) {
			for(Entity entity : world.getEntities()) {
				if(entity.getType().name().equalsIgnoreCase(words[1])) {
					pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity));
					return;
				}
			}
			console.sendMessage("No " + words[1] + " in the world");
		} else if(words[0].equals("click")) {
			int slot = Integer.parseInt(words[1]);
			// Slot -999 gives a null inventory, as Bukkit reports for a click outside the window;
			// any other slot always uses the player's open inventory.
			pluginManager.callEvent(new InventoryClickEvent(player, slot == -999 ? null : player.getOpenInventory(), slot));
		} else if(words[0].equals("entities")) {
			for(Entity entity : world.getEntities()) {
				console.sendMessage(entity.toString());
			}
		} else if(!line.isEmpty()) {
			console.sendMessage("Unknown line: " + line);
		}
	}

	private void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		// Only commands from the loaded plugin's plugin.yml exist here; Bukkit's own commands such
		// as help get the unknown-command reply.
		Command command = plugin.getCommand(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if(!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + words[0]);
			}
		} catch (RuntimeException e) {
			console.sendMessage("Unhandled exception executing command '" + words[0] + "': " + e);
		}
	}
}
