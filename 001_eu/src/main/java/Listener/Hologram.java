package Listener;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

/**
 * A line of text shown above the ground by an invisible armor stand with a visible name.
 */
public class Hologram {

	private Location location;
	private String text;
	
	public Hologram(Location location, String text, double height) {
		location.setY(location.getY() + height);
		this.location = location;
		this.text = text;
	}
	
	public void setLocation(Location location) {
		this.location = location;
	}
	
	public void spawn() {
		ArmorStand stand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
		stand.setVisible(false);
		stand.setGravity(false);
		stand.setCustomName(text);
		stand.setCustomNameVisible(true);
	}
	
}
