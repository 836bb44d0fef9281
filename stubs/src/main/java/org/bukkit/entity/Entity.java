// Stand-in for Bukkit's Entity: its type, place and custom name.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final EntityType type;
	private final Location location;
	private String customName;
	private boolean customNameVisible;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	/**
	 * Returns the stored Location itself, so changing it moves the entity; Bukkit returns a copy.
	 */
	public Location getLocation() {
		return location;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	@Override
	public String toString() {
		return type + " " + customName + (customNameVisible ? " (name shown) " : " ") + location.getX() + " " + location.getY() + " " + location.getZ();
	}
}
