// Stand-in for Bukkit's Player: a named player at 0 64 0 whose messages, sounds and inventories are printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	private final String name;
	private final World world;
	private final List<String> permissions;
	private Inventory openInventory;

	public Player(String name, World world, List<String> permissions) {
		this.name = name;
		this.world = world;
		this.permissions = permissions;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Always 0 64 0, whatever happens in the world.
	 */
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	public double getEyeHeight() {
		return 1.62;
	}

	/**
	 * Only listed permissions count; Bukkit also grants unlisted ones to operators by default.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("(sound " + sound + ")");
	}

	/**
	 * Null when nothing is open; Bukkit always returns a view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("(opens " + inventory.getName() + ")");
		for(int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			sendMessage("  " + i + ": " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
		}
	}

	public void closeInventory() {
		openInventory = null;
		sendMessage("(closes the inventory)");
	}
}
