/*
 * Spawns three floating text holograms at an admin's position. They show the global vote counts
 * for Gut, Mittel and Schlecht, read through SQLBewertung. Each Hologram is built with the
 * player's location and an eye-height offset. Its location is then replaced by a point above the
 * player before spawn is called.
 */
package Commands;

import Listener.Hologram;

import MySQL.SQLBewertung;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Hologram implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get a message and true, so Bukkit prints no usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage("Du kannst diesen Befehl nicht über die Console eingeben");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("reward.admin")) {
			
			Hologram hg = new Hologram(p.getLocation(), "§7Für §aGut -> §a" + SQLBewertung.getGut(p.getUniqueId().toString()), p.getEyeHeight()-2);
			Hologram hg2 = new Hologram(p.getLocation(), "§7Für §eMittel -> §a" + SQLBewertung.getMittel(p.getUniqueId().toString()), p.getEyeHeight()-2.13);
			Hologram hg3 = new Hologram(p.getLocation(), "§7Für §cSchlecht -> §a" + SQLBewertung.getSchlecht(p.getUniqueId().toString()), p.getEyeHeight()-2.2);
			
			// The labels are spaced 0.2 blocks apart: Gut at +1.4, Mittel at +1.2 and Schlecht at
			// +1.0 above the player's feet. This puts Gut on top.
			Location t1 = p.getLocation();
			t1.setY(t1.getY() + 1.4);
			
			Location t2 = p.getLocation();
			t2.setY(t2.getY() +1.2);
			
			Location t3 = p.getLocation();
			t3.setY(t3.getY() + 1.0);
			
			hg3.setLocation(t3);
			hg3.spawn();
			
			hg2.setLocation(t2);
			hg2.spawn();
			
			hg.setLocation(t1);
			hg.spawn();
			
		} else {
			p.sendMessage("§cDazu hast du keine rechte");
		}
		return true;
	}

}
