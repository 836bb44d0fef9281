/*
 * Players holding reward.admin get a villager at their location, with a name from
 * ConfigManager.VillagerName shown above it. Other players get a no-rights message, and console
 * senders get no reply at all. Every path returns true.
 */
package Commands;

import eu.QuaraRen.Main.ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Spawns a rating villager where the sender stands, named from Villager.VillagerName in the
 * config; only holders of reward.admin may.
 */
public class CMD_SpawnVillager implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("reward.admin")) {
			Entity villager = p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
			// Turns &-codes into §-codes, so a name of &2Serverbewertung shows as
			// §2Serverbewertung.
			villager.setCustomName(ChatColor.translateAlternateColorCodes('&', ConfigManager.VillagerName));
			villager.setCustomNameVisible(true);
		} else {
			p.sendMessage("§cDazu hast du keine rechte");
		}
		return true;
	}

}
