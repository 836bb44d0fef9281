// Stand-in for Bukkit's InventoryType: the types the plugin opens, with their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	BREWING(4);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
