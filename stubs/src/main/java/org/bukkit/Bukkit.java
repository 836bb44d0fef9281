// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Inventory createInventory(Object owner, InventoryType type, String title) {
		return new Inventory(type.getDefaultSize(), title);
	}
}
