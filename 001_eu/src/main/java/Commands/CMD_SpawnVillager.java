/*
 * Console senders get a refusal, players holding reward.admin get a villager spawned at their own
 * location plus a confirmation behind Data.prefix, and other players get a no-rights message.
 * Every path returns true, so Bukkit never shows the command's usage text.
 */
package Commands;

import eu.QuaraRen.Main.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Spawns a rating villager where the sender stands; only holders of reward.admin may.
 */
public class CMD_SpawnVillager implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("Du kannst diesen Befehl nicht über die Console eingeben");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("reward.admin")) {
			p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
			p.sendMessage(Data.prefix + "§7Der Villager wurde gespawnt");
		} else {
			p.sendMessage("§cDazu hast du keine rechte");
		}
		return true;
	}

}
