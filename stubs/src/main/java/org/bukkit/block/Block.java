// Stand-in for the Bukkit API (host program): a block of the in-memory world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return getState().getType();
	}

	/** A copy of the stored state: changes reach the world through update. */
	public BlockState getState() {
		BlockState s = location.getWorld().blocks.get(location);
		return s == null ? new BlockState(location, Material.AIR) : s.copy();
	}
}
