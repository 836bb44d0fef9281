// Stand-in for Bukkit's EntityType: the entities the plugin spawns.
package org.bukkit.entity;

public enum EntityType {
	VILLAGER, ARMOR_STAND
}
