// Stand-in for Bukkit's PlayerInteractEntityEvent: a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent {

	private final Player player;
	private final Entity entity;
	private boolean cancelled;

	public PlayerInteractEntityEvent(Player player, Entity entity) {
		this.player = player;
		this.entity = entity;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getRightClicked() {
		return entity;
	}

	/**
	 * Only stored, so cancelling changes nothing, whereas Bukkit then skips the interaction.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
