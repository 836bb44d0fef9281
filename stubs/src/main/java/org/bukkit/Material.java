// Stand-in for Bukkit's Material: the materials the plugin uses.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, STAINED_CLAY, STORAGE_MINECART
}
