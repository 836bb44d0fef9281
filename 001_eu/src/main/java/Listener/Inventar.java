/*
 * Right-clicking any villager opens a brewing-stand-sized menu with three vote buttons and a
 * summary item. Clicking a button records one vote per player through SQLBewertung. The presence
 * of a User row doubles as the "already voted" marker: the first vote creates it, and later clicks
 * are refused. onClick recognises the menu and buttons only by the exact title and display-name
 * strings set in onInteract, so both places must change together. The /wertung command prints the
 * same three global counts as chat lines.
 */
package Listener;

import MySQL.SQLBewertung;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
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
		
		if(e.getRightClicked().getType() == EntityType.VILLAGER) {
			// Cancelling the interaction keeps the villager's own trade screen from opening
			// alongside the menu.
			e.setCancelled(true);
			
			Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, "§2Serverbewertung");
			// Every slot is first filled with a blank pane (data 8). Slots 0 to 3 are overwritten
			// below, so any leftover slots stay as filler.
			for(int i = 0; i != inv.getSize(); i++) {
				inv.setItem(i, M_Utils.createItem2(Material.STAINED_GLASS_PANE, 1, 8, " "));
			}
			
			// Slots 0 to 2 are the vote buttons, with clay data values 5, 1 and 14. Their display
			// names are the exact strings onClick compares against.
			inv.setItem(0, M_Utils.createItem3(Material.STAINED_CLAY, 1, 5, "§8» §2Bewertung §8➟ §aGut", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));
			inv.setItem(1, M_Utils.createItem3(Material.STAINED_CLAY, 1, 1, "§8» §2Bewertung §8➟ §eMittel", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));
			inv.setItem(2, M_Utils.createItem3(Material.STAINED_CLAY, 1, 14, "§8» §2Bewertung §8➟ §cSchlecht", "§8§m#----------------#§7", "     §eServerwertung", "§8§m#----------------#§7"));

			// The counts are read once, when the menu opens. An open menu does not update after a
			// vote. Because the getters ignore the uuid, every player sees the same numbers.
			inv.setItem(3, M_Utils.createItem4(Material.STORAGE_MINECART, 1, 0, "§8» §2Gesamtbewertung", "§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[]",
																"        §7Stimmen für §aGut§7: §a" + SQLBewertung.getGut(p.getUniqueId().toString()),
																"        §7Stimmen für §eMittel§7: §e" + SQLBewertung.getMittel(p.getUniqueId().toString()),
																"        §7Stimmen für §cSchlecht§7: §c" + SQLBewertung.getSchlecht(p.getUniqueId().toString()),
																"§8[]§8§m-------§8[§2Bewertung§8]§8§m-------§8[]"));

			
			
			p.openInventory(inv);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// A click outside an inventory or on an empty slot can hit a null value. The resulting
		// exception is swallowed by the empty catch, so such clicks do nothing.
		try {
			if(e.getClickedInventory().getName() == "§2Serverbewertung") {
				// Every click inside the menu is cancelled, so neither buttons nor filler panes
				// can be taken out.
				e.setCancelled(true);
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §aGut")) {
					// An existing User row means this player already voted. They get an error
					// message and an anvil sound, and the menu closes without counting anything.
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage("§cDu hast schon einmal deine Bewertung getroffen");
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
						return;
					}
					
					// playerExists was just false, so this branch runs. createPlayer must come
					// first because addGut does nothing without a User row.
					if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
						SQLBewertung.createPlayer(p.getUniqueId().toString());
						SQLBewertung.addGut(p.getUniqueId().toString(), 1);
						p.sendMessage("§7Du hast für §2Gut §7abgestimmt");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.closeInventory();
						return;
					}
				}
				
				// Same flow as the Gut button, but the vote goes to the Mittel counter.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §eMittel")) {
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage("§cDu hast schon einmal deine Bewertung getroffen");
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
						return;
					}
					
					if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
						SQLBewertung.createPlayer(p.getUniqueId().toString());
						SQLBewertung.addMittel(p.getUniqueId().toString(), 1);
						p.sendMessage("§7Du hast für §eMittel §7abgestimmt");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.closeInventory();
						return;
					}
				}
				
				// Same flow again for the Schlecht counter. A click on filler or the summary item
				// matches none of the three names and falls through.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §2Bewertung §8➟ §cSchlecht")) {
					if(SQLBewertung.playerExists(p.getUniqueId().toString())) {
						p.sendMessage("§cDu hast schon einmal deine Bewertung getroffen");
						p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
						p.closeInventory();
						return;
					}
					
					if(!SQLBewertung.playerExists(p.getUniqueId().toString())) {
						SQLBewertung.createPlayer(p.getUniqueId().toString());
						SQLBewertung.addSchlecht(p.getUniqueId().toString(), 1);
						p.sendMessage("§7Du hast für §cSchlecht §7abgestimmt");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
						p.closeInventory();
						return;
					}
				}
				
			}
		} catch (Exception ex) {		
		}
	}
	
	/**
	 * Only /wertung with no arguments prints the counts. With arguments, or under another command
	 * name, false is returned, so Bukkit shows the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("wertung")) {
				if(args.length == 0) {
					p.sendMessage("§7[]======Bewertung======[]");
					p.sendMessage("");
					p.sendMessage("§7Für gestimmt §aGut -> §a" + SQLBewertung.getGut(p.getUniqueId().toString()));
					p.sendMessage("§7Für gestimmt §eMittel -> §a" + SQLBewertung.getMittel(p.getUniqueId().toString()));
					p.sendMessage("§7Für gestimmt §cSchlecht -> §a" + SQLBewertung.getSchlecht(p.getUniqueId().toString()));
					p.sendMessage("");
					p.sendMessage("§7[]======Bewertung======[]");
					return true;
				}
			}
		} else {
			sender.sendMessage("Du kannst diesen Befehl nicht über die Console eingeben");
			return true;
		}
		return false;
	}
}
