/*
 * Lets players rate the server through a small menu: right-clicking any villager opens a
 * brewing-stand inventory with three clay vote buttons and a summary item showing stored counts,
 * and clicking a button records one vote through SQLBewertung. The click handler recognises the
 * menu only by its title and each button only by its display name, so those strings must stay
 * identical between the two handlers. A player who already has a record in SQLBewertung gets the
 * configured already-rated message instead of a second vote. The wertung command prints the same
 * three counts as chat lines.
 */
package Listener;

import MySQL.SQLBewertung;

import eu.QuaraRen.Main.ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;

public class Inventar implements Listener, CommandExecutor {

	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		// Only villagers trigger the menu, and cancelling the event keeps their normal window from
		// opening instead.
		if(e.getRightClicked().getType() == EntityType.VILLAGER) {
			e.setCancelled(true);
			Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, "§2Serverbewertung");
			
			// Every slot gets a filler pane first; slots 0 to 3 are then overwritten, so filler
			// only stays in slots past index 3, if the inventory has any.
			for(int i = 0; i != inv.getSize(); i++) {
				inv.setItem(i, M_Utils.createItem2(Material.STAINED_GLASS_PANE, 1, 8, " "));
			}
			
			// The third argument is the clay data value that sets its colour; these display names
			// are what onClick compares against.
			inv.setItem(0, M_Utils.createItem3(Material.STAINED_CLAY, 1, 5, "§8» §2Bewertung §8➟ §aGut", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));
			inv.setItem(1, M_Utils.createItem3(Material.STAINED_CLAY, 1, 1, "§8» §2Bewertung §8➟ §eMittel", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));
			inv.setItem(2, M_Utils.createItem3(Material.STAINED_CLAY, 1, 14, "§8» §2Bewertung §8➟ §cSchlecht", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));
			// Counts are read once, when the menu opens, using the clicking player's UUID, so the
			// item does not change while the menu stays open.
			inv.setItem(3, M_Utils.createItem4(Material.STORAGE_MINECART, 1, 0, "§8» §2Gesamtbewertung", "§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[]", "        §7Stimmen für §aGut §7➟ §a" + SQLBewertung.getGut(p.getUniqueId().toString()), "        §7Stimmen für §eMittel §7➟ §e" + SQLBewertung.getMittel(p.getUniqueId().toString()), "        §7Stimmen für §cSchlecht §7➟ §c" + SQLBewertung.getSchlecht(p.getUniqueId().toString()), "§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[]"));
			
			p.openInventory(inv);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Any exception inside, for example from a click outside the window where
		// getClickedInventory returns null, or on a slot without a named item, ends the handler
		// silently.
		try {
			// Cancelling every click in the rating menu keeps its items from being taken out.
			if(e.getClickedInventory().getName() == "§2Serverbewertung") {
				e.setCancelled(true);
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §aGut")) {
					// One vote per player: an existing record means a vote was already cast, so
					// the player only gets the rejection message, an anvil sound and a closed
					// menu.
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectedMessage));
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
					} else {
						if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
							// The record is created before the counter is raised, so any later
							// click by this player takes the rejection branch above.
							SQLBewertung.createPlayer(p.getUniqueId().toString());
							SQLBewertung.addGut(p.getUniqueId().toString(), 1);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectGut));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.closeInventory();
						}
					}
				}
				
				// Same flow as the first button, but it raises the middle counter.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §eMittel")) {
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectedMessage));
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
					} else {
						if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
							SQLBewertung.createPlayer(p.getUniqueId().toString());
							SQLBewertung.addMittel(p.getUniqueId().toString(), 1);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectMittel));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.closeInventory();
						}
					}
				}
				
				// Same flow again, for the lowest rating.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §cSchlecht")) {
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectedMessage));
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
					} else {
						if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
							SQLBewertung.createPlayer(p.getUniqueId().toString());
							SQLBewertung.addSchlecht(p.getUniqueId().toString(), 1);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.SelectSchlecht));
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.closeInventory();
						}
					}
				}
				
			}
		} catch(Exception e1) {
			return;
		}
		
	}
	
	private ArmorStand armorstand;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("wertung")) {
				if(args.length == 0) {
					p.sendMessage("§7[]======Bewertung======[]");
					p.sendMessage("");
					p.sendMessage("§7 §aGut -> §a" + SQLBewertung.getGut(p.getUniqueId().toString()));
					p.sendMessage("§7 §eMittel -> §a" + SQLBewertung.getMittel(p.getUniqueId().toString()));
					p.sendMessage("§7 §cSchlecht -> §a" + SQLBewertung.getSchlecht(p.getUniqueId().toString()));
					p.sendMessage("");
					p.sendMessage("§7[]======Bewertung======[]");
					return true;
				}
			}
			return false;
		}
		
		return true;
	}
	
}
