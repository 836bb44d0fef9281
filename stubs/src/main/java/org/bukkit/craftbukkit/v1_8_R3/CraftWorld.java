// Stand-in for CraftBukkit's world; the stand-in server has no separate handle, so it is its own.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;

public class CraftWorld extends World {

	public CraftWorld(String name) {
		super(name);
	}

	public World getHandle() {
		return this;
	}
}
