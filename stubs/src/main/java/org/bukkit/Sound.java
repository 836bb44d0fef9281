// Stand-in for Bukkit's Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, LEVEL_UP
}
