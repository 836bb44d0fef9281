// Stand-in for Bukkit's CommandSender; as it is, the server console, which prints its messages.
package org.bukkit.command;

public class CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
