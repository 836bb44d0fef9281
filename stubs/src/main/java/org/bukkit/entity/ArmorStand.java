// Stand-in for Bukkit's ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {

	private boolean visible = true;
	private boolean gravity = true;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	/**
	 * This listing is the stub's own; Bukkit entities print no such text.
	 */
	@Override
	public String toString() {
		return super.toString() + (visible ? "" : " invisible") + (gravity ? "" : " no-gravity");
	}
}
